/*
 * Suspending entry point that hands the migrations and api straight to MigrationRunner.
 */
package datastore

import datastore.d_2
import datastore.k_2

suspend fun initializeMigrations(api: k_2<Any?>, migrations: List<d_2<Any?>>) {
    MigrationRunner.runMigrations(migrations, api)
}

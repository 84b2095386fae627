/*
 * Passes the value through each migration whose shouldMigrate accepts it, records that migration's
 * cleanUp, and returns the final value.
 */
package datastore

import datastore.d_2

internal suspend fun applyMigrations(
    migrations: List<d_2<Any?>>,
    migrationActions: MutableList<suspend () -> Unit>,
    startingData: Any?
): Any? {
    var type: Any? = startingData

    migrations.forEach { migration ->
        if (migration.shouldMigrate(type)) {
            migrationActions.add { migration.cleanUp() }
            type = migration.migrate(type)
        }
    }

    return type
}

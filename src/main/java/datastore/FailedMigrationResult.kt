/*
 * Subtype of w_2 that carries the throwable a migration finally failed with.
 */
package datastore

import datastore.w_2

class FailedMigrationResult<T>(val finalException: Throwable) : w_2<T>()

/*
 * Runs the migrations inside the block passed to api.a, which collects a cleanup step for each
 * migration applied. Afterwards it runs every collected step in order, and rethrows the first
 * failure only once all of them have been tried.
 */
package datastore

import datastore.d_2
import datastore.k_2

internal class MigrationRunner<T> {
    companion object {

        suspend fun runMigrations(
            migrations: List<d_2<Any?>>,
            api: k_2<Any?>
        ) {
            val migrationActions = ArrayList<suspend () -> Unit>()

            api.a { startingData -> applyMigrations(migrations, migrationActions, startingData) }

            var throwable: Throwable? = null

            migrationActions.forEach { action ->
                try {
                    action.invoke()
                } catch (thisThrowable: Throwable) {
                    // A later failure is handed to e2.a_2.r along with the first one, so the first
                    // failure stays the one that is thrown.
                    throwable?.let { t ->
                        e2.a_2.r(t, thisThrowable)
                    } ?: run {
                        throwable = thisThrowable
                    }
                }
            }

            throwable?.let { throw it }
        }

    }
}

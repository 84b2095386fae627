/*
 * Keeps the current Identity behind a fair read-write lock and calls every registered listener
 * when a newly set identity differs from the previous one. setLock serializes whole set
 * operations, so listeners see identities in the order they were set.
 */
package app.analytics2

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

internal class IdentityStore {
    private val lock = ReentrantReadWriteLock(true)
    private var identity = Identity()
    private val listenersLock = Any()
    private val listeners = mutableSetOf<(Identity) -> Unit>()
    private val setLock = Any()

    fun setIdentity(identity: Identity) {
        synchronized(setLock) {
            // Under the write lock, also hands back the previous identity before the field is
            // replaced.
            val old = lock.write { this.identity.also { this.identity = identity } }

            // Notify listeners outside the lock, only when the identity changed.
            if (identity != old) {
                synchronized(listenersLock) {
                    // A copy is taken so that listeners run without holding listenersLock and the
                    // set can change while callbacks run.
                    listeners.toSet()
                }.forEach { it(identity) }
            }
        }
    }
}

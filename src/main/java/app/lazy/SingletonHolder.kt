package app.lazy

import android.content.Context

/**
 * A holder class to create a singleton instance of a class with a constructor argument.
 *
 * @param T The type of the singleton instance.
 * @param A The type of the argument passed to the creator function.
 */
open class SingletonHolder<out T : Any, in A : Context>(private var creator: ((A) -> T)?) {

    @Volatile
    private var cachedValue: T? = null

    /**
     * Returns the cached singleton instance if it exists; otherwise, creates a new instance
     * using the provided argument and the creator function, and returns it.
     *
     * @param arg The argument passed to the creator function.
     * @return The singleton instance of the class.
     */
    fun getInstance(arg: A): T {
        // Double-checked locking: the unlocked read skips the lock once a value exists, and the
        // second check inside the lock stops two threads from both creating one.
        return cachedValue ?: synchronized(this) {
            cachedValue ?: creator!!(arg).also {
                cachedValue = it
                // Dropping the creator releases whatever it captured; it is never needed again
                // once a value is cached.
                creator = null
            }
        }
    }
}

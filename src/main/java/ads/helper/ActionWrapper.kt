package ads.helper

/**
 * Wraps a lambda in a named type that forwards invoke to action unchanged.
 */
class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action() // Calls the provided action
    }
}

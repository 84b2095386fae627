package app.secrets

/**
 * Represents the state of cipher configuration initialization.
 *
 * Used for exposing loading, success, or error states from [CipherInitializer].
 */
sealed class CipherState {
    object Loading : CipherState()
    object Success : CipherState()
    /**
     * Holds the exception from the last failed attempt in CipherInitializer.initiate.
     */
    data class Error(val throwable: Throwable) : CipherState()
}

package update

/**
 * Where the in-app update check stands.
 */
sealed class UpdateStatus {
    object Checking : UpdateStatus()
    object Available : UpdateStatus()
    object Unavailable : UpdateStatus()
    class Failed(val message: String) : UpdateStatus()
}

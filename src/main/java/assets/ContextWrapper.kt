package assets

/**
 * Hands a repository the application context without tying its type to Android.
 */
class ContextWrapper(val context: Any)

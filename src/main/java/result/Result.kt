package result

/**
 * Where sending feedback stands: nothing sent yet, sent, or failed with its exception (null once
 * the failure has been shown).
 */
sealed class Result {
    object Idle : Result()
    object Success : Result()
    class Failure(val exception: Exception?) : Result()
}

package app.outcome

/**
 * Outcome with no payload; Success and Error are each a single instance.
 */
sealed class Result2 {
    data object Success : Result2()
    data object Error : Result2()
}

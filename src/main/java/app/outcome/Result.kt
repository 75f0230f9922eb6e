/*
 * Outcome without a payload: either Success or Error, both of them singleton objects.
 */
package app.outcome

sealed class Result {
    data object Success : Result()
    data object Error : Result()
}

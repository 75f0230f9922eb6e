/*
 * Predicate that ignores its Unit argument and always returns true.
 */
package app.tripmap

internal class TrueSuspendLambda : suspend (Unit) -> Boolean {
    override suspend fun invoke(p1: Unit): Boolean {
        return true
    }
}

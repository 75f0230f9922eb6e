/*
 * Suspend function object that ignores its Unit argument and returns true.
 */
package app.tripmap

class TrueSuspendLambda : suspend (Unit) -> Boolean {
    override suspend fun invoke(unit: Unit): Boolean = true
}

/*
 * Singleton LoopState marker whose only behaviour is printing as "Active".
 */
package coroutines

object Active : LoopState {
    override fun toString(): String = "Active"
}

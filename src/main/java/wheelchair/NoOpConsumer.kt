/*
 * A single shared function object that accepts any value and ignores it.
 */
package wheelchair

object NoOpConsumer : (Any) -> Unit {

    override fun invoke(p1: Any) {
        // no-op
    }
}

/*
 * Wraps a callback so that it runs only for non-null values.
 */
package app.animation

class NonNullLambda<T>(
    private val block: (T & Any) -> Unit,
) : (T?) -> Unit {

    override fun invoke(value: T?) {
        if (value != null) {
            block(value)
        }
    }
}

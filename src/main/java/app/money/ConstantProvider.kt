/*
 * A zero-argument function that returns the same stored value, including null, on every call.
 */
package app.money

class ConstantProvider(
    private val value: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? = value
}

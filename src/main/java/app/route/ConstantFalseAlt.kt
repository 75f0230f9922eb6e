/*
 * Second singleton predicate with identical behaviour: every call yields false.
 */
package app.route

object ConstantFalseAlt : () -> Boolean {

    override fun invoke() = false
}

/*
 * Default factory that always returns null for a composition local.
 */
package app.backhandler

object NullProvider : () -> Nothing? {
    override fun invoke(): Nothing? = null
}

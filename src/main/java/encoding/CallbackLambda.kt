/*
 * Adapts an extension-style callback into a suspend function that runs it on its argument.
 */
package encoding

class CallbackLambda(val callback: Any?.() -> Unit) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        value.callback()
    }
}

package coroutinecore

/**
 * The debug text that RunnableTask.toString names: an object's
 * identity hash in hex.
 */
internal object DebugStrings {
    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}

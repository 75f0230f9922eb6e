package coroutinecore

/**
 * The debug text that RunnableTask.toString names and no file held, written from its caller: an object's
 * identity hash in hex.
 */
internal object DebugStrings {
    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}

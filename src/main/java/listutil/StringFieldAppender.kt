package listutil

/** Adds one "name=value" entry to the parts of a message's toString. */
object StringFieldAppender {
    @JvmStatic
    fun appendField(prefix: String, value: Any, result: MutableList<String>) {
        result += prefix + value
    }

    @JvmStatic
    fun addField(prefix: String, value: Any, result: MutableList<String>) = appendField(prefix, value, result)
}

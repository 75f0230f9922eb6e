package logentry

/**
 * A log entry of the marketing SDK for a failed method call: the class and method, its
 * parameters and its result.
 */
data class MethodCallLog(
    val klass: Class<*>,
    val methodName: String?,
    val parameters: Map<String, Any?>,
    val result: Any?,
)

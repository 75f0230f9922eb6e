package util

/**
 * Helpers of the marketing SDK's logging.
 */
object SessionStore {

    /** The name of the method that called this one. */
    @JvmStatic
    fun getCallerMethodName(): String? =
        Throwable().stackTrace.firstOrNull { it.className != SessionStore::class.java.name }?.methodName
}

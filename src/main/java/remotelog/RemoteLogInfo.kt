/*
 * Log payload as a Throwable carrying message, cause, logger name and debug text.
 */
package remotelog

data class RemoteLogInfo(
    override val message: String? = null,
    override val cause: Throwable? = null,
    val logger: String? = null,
    val debugInfo: String? = null,
) : Throwable(message, cause)

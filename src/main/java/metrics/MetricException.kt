package metrics

import remotelog.RemoteLogInfo

/**
 * A metric failure for remote logging: the message, the metric it counts towards (the logger
 * name), optional details and the cause.
 */
fun metricException(message: String, metric: String, details: String?, cause: Throwable?) =
    RemoteLogInfo(message = message, cause = cause, logger = metric, debugInfo = details)

fun newErrorResult(message: String, metric: String, details: String?, cause: Throwable?) =
    metricException(message, metric, details, cause)

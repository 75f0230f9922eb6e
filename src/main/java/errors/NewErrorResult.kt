package errors

import metrics.metricException

/**
 * This message as a metric failure: the metric it counts towards, details and the cause.
 */
fun String.newErrorResult(metric: String, details: String?, cause: Throwable?) =
    metricException(this, metric, details, cause)

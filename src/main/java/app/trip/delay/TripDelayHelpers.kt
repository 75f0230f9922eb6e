/*
 * Groups small trip-delay helpers: wrapping a Throwable as RemoteLogInfo, measuring delivery
 * lateness in minutes, and completing a Task from a Status.
 */
package app.trip.delay

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.TaskCompletionSource
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import java.util.concurrent.TimeUnit
import remotelog.RemoteLogInfo

object TripDelayHelpers {

    fun Throwable.newErrorResult(
        eventId: String?,
        errorMessage: String?,
        detail: String?,
    ) = RemoteLogInfo(message = errorMessage, cause = this, logger = eventId, debugInfo = detail)

    fun deliveryDelayMinutes(tripInfo: TripInfo): Long {
        // Without a scheduled delivery time this uses 0, so the difference is negative and the
        // floor below returns 1.
        val deliveryInstant = tripInfo.schedule?.delivery?.time ?: 0L
        val endInstant = tripInfo.deliveryTimeRange.end.time
        // toMinutes truncates, so a 150,000 ms gap gives 2.
        return TimeUnit.MILLISECONDS.toMinutes(deliveryInstant - endInstant)
            .coerceAtLeast(1)
    }

    fun deliverResult(
        status: Status,
        data: Any?,
        deferred: TaskCompletionSource<Any?>,
    ) {
        // Status codes of 0 or below complete the task with data; positive codes fail it with an
        // ApiException.
        if (status.statusCode <= 0) deferred.setResult(data) else deferred.setException(ApiExceptionUtil.fromStatus(status))
    }
}

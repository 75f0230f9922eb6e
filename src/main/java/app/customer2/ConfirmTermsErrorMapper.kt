package app.customer2

import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsResult
import logging.Logger
import service.area.GetServiceAreasBytesResult

// Mode 0 maps terms confirmation errors; any other mode logs and maps service area loading errors.
internal class ConfirmTermsErrorMapper(private val mode: Int) : Function<Throwable, Any> {
    /**
     * The return type is Any, so callers cast to the type their mode produces; a mismatched mode
     * fails at that cast.
     */
    override fun apply(throwable: Throwable): Any {
        return when (mode) {
            0 -> ConfirmTermsAndConditionsResult.from(throwable)
            else -> {
                // Only this branch logs, and the returned Error keeps no details of the throwable.
                Logger.logError(throwable, "Failed to get service areas JSON")
                GetServiceAreasBytesResult.Error
            }
        }
    }
}

/*
 * Result of fetching feedback categories: Success carries the list. from() turns any failure into
 * Error after trying to decode the HTTP error body for the log.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model

import io.jallalio.protos.customer.telvozo.http.v2.FeedbackCategoryError
import logging.Logger
import retrofit2.HttpException

sealed class RequestFeedbackCategoriesResult {
    data class Success(val categories: List<FeedbackCategory>) : RequestFeedbackCategoriesResult()
    data object Error : RequestFeedbackCategoriesResult()

    companion object {
        fun from(throwable: Throwable): RequestFeedbackCategoriesResult {
            var error: FeedbackCategoryError? = null

            // Only HTTP failures outside 401, 403 and 422 reach the decode. All others are
            // reported with code = null and message = null.
            if (throwable is HttpException) {
                when (throwable.code()) {
                    in listOf(401, 403, 422) -> {
                        // No usage atm
                    }
                    else -> error = try {
                        // A decode exception is caught and logged, leaving error null, so the
                        // report below still runs and Error is returned.
                        throwable.response()?.errorBody()?.bytes()?.let(FeedbackCategoryError.ADAPTER::decode)
                    } catch (t: Throwable) {
                        Logger.e(t, "Error body is not accessible or can't be parsed into ${FeedbackCategoryError::class}")
                        null
                    }
                }
            }

            Logger.report(throwable, "Failed to request feedback with code = ${error?.code}, message = ${error?.message}")
            return Error
        }
    }
}

/*
 * Adapts CylaLioApi to the repository contract. Category loading runs inside SafeRunner and copies
 * the protobuf negative categories and their options into new Category and FeedbackOption values.
 * On a caught throwable it logs any decoded server error and returns Failure. Vote submission
 * builds a CylaLio message from the request and hands the call to RetryHelper, which uses
 * SubmitErrorMapper to turn the last error into Failed.
 */
package app.cylalio

import logging.Logger
import network.useragent.RetryHelper
import app.cylalio.model.CategoriesResult
import io.jallalio.protos.stopnetwork.cylalio.http.v1.Category
import app.cylalio.model.Feedback
import io.jallalio.protos.stopnetwork.cylalio.http.v1.FeedbackOption
import app.cylalio.model.CylaLioRequest
import app.cylalio.model.CylaLioResult
import app.util3.SafeRunner
import io.jallalio.protos.stopnetwork.cylalio.http.v1.CylaLioError
import io.jallalio.protos.stopnetwork.cylalio.http.v1.CylaLio
import retrofit2.HttpException

class CylaLioRepositoryImpl(private val apiClient: CylaLioApi): CylaLioRepository {

    override suspend fun fetchCategories(): CategoriesResult = SafeRunner.runCatchingSuspend {
        // Only negative_categories is read, and an empty list still yields Success with no
        // categories.
        CategoriesResult.Success(apiClient.fetchCategories().negative_categories.map { category ->
            Category(
                title = category.title,
                description = category.description,
                key = category.key,
                options = category.options.map { option ->
                    FeedbackOption(
                        key = option.key,
                        title = option.title,
                        description = option.description,
                    )
                }
            )
        })
    }.getOrElse { throwable ->
        // Decode the protobuf error body unless the status is 401, 403 or 422
        val errorResponse = if (throwable is HttpException) {
            when (throwable.code()) {
                // These statuses skip body decoding, so their log line shows null for both code
                // and message.
                401, 403, 422 -> null
                else -> try {
                    throwable.response()?.errorBody()?.bytes()?.let {
                        CylaLioError.ADAPTER.decode(it)
                    }
                } catch (e: Throwable) {
                    Logger.error(
                        e,
                        "Error body is not accessible or can't be parsed into ${CylaLioError::class}"
                    )
                    null
                }
            }
        } else {
            null
        }
        // The original throwable is reported whichever branch ran. For example, a 500 with a
        // decodable body logs its code and message, while an IOException logs both as null.
        Logger.report(
            throwable,
            "Failed to get stop voting categories: " +
                "error = ${errorResponse?.code} ${errorResponse?.message}"
        )
        CategoriesResult.Failure
    }

    /**
     * RetryHelper decides on retries. Success maps to CylaLioResult.Success, and the final
     * throwable goes through SubmitErrorMapper.
     */
    override suspend fun submitVote(request: CylaLioRequest): CylaLioResult = RetryHelper.runWithRetry(
        CylaLioResult.Success,
        SubmitErrorMapper(CylaLioResult.Companion)
    ) {
        // At most one feedback field is set, chosen by the feedback subtype; any other subtype
        // sends both as null.
        apiClient.submitVote(
            CylaLio(
                trip_id = request.tripId,
                stop_id = request.stopId,
                service_area_uuid = request.timestamp,
                positive = if (request.feedback is Feedback.PositiveFeedback) {
                    // It is built with no arguments, so only its presence marks the vote as
                    // positive.
                    CylaLio.PositiveFeedback()
                } else {
                    null
                },
                negative = if (request.feedback is Feedback.NegativeFeedback) {
                    // request.feedback is smart-cast here, so its category key, option key and
                    // comment are passed positionally in the constructor's order.
                    CylaLio.NegativeFeedback(
                        request.feedback.categoryKey,
                        request.feedback.optionKey,
                        request.feedback.comment,
                    )
                } else {
                    null
                }
            )
        )
    }
}

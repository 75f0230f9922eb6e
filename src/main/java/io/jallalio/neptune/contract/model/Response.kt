/*
 * Wraps the outcome of an operation in one of three statuses. A success carries data, an error
 * carries a throwable, and a request code and user object can tag which request produced the
 * response. The companion factories fill in the right fields for each status. They default the
 * request code to "NONE" and the user object to null. Null-tolerant companion checks let callers
 * test a response that may be absent, and takeData and strictTakeData return data only when the
 * status is Success.
 */
package io.jallalio.neptune.contract.model

import io.jallalio.neptune.contract.model.Response.Status.Error
import io.jallalio.neptune.contract.model.Response.Status.InProgress
import io.jallalio.neptune.contract.model.Response.Status.Success

/**
 * Request code used by every factory overload and by the secondary constructor when none is given,
 * so isRequestCode("NONE") matches those responses.
 */
private const val REQUEST_CODE_NONE = "NONE"

/**
 * Generic class to hold "responses" for UI, using "state machine" - sort of - pattern.
 */
class Response<T, U : Throwable>(
    val status: Status,
    val data: T?,
    val exception: U?,
    val requestCode: String?,
    val userObject: Any?
) {

    /**
     * InProgress is the only status whose isFinal is false.
     */
    enum class Status(val isFinal: Boolean) {
        InProgress(false), Success(true), Error(true)
    }

    /**
     * These flags are computed once at construction, and they stay accurate because status is a
     * val.
     */
    val isInProgress = isInStatus(InProgress)

    val isSuccess = isInStatus(Success)

    val isError = isInStatus(Error)

    /**
     * Same as the primary constructor, but the request code is fixed to "NONE".
     */
    constructor(status: Status, data: T?, exception: U?, userObject: Any?) : this(
        status,
        data,
        exception,
        REQUEST_CODE_NONE,
        userObject
    )

    private fun isInStatus(status: Status) = this.status == status

    /**
     * A response built with a null requestCode never matches, because the parameter is non-null.
     */
    fun isRequestCode(requestCode: String) = requestCode == this.requestCode

    companion object {

        /**
         * Each success overload chains down to the three-argument form, e.g. createSuccess(x)
         * becomes createSuccess(x, "NONE") and then createSuccess(x, "NONE", null).
         */
        fun <T, U : Throwable> createSuccess(data: T) =
            createSuccess<T, U>(data, REQUEST_CODE_NONE)

        fun <T, U : Throwable> createSuccess(data: T, requestCode: String) =
            createSuccess<T, U>(data, requestCode, null)

        /**
         * A String second argument resolves to the more specific requestCode overload above, so a
         * string user object needs the three-argument form.
         */
        fun <T, U : Throwable> createSuccess(data: T, userObject: Any) =
            createSuccess<T, U>(data, REQUEST_CODE_NONE, userObject)

        fun <T, U : Throwable> createSuccess(data: T, requestCode: String, userObject: Any?) =
            Response<T, U>(Success, data, null, requestCode, userObject)

        fun <T, U : Throwable> createError(throwable: U) =
            createError<T, U>(throwable, REQUEST_CODE_NONE)

        fun <T, U : Throwable> createError(throwable: U, requestCode: String) =
            createError<T, U>(throwable, requestCode, null)

        /**
         * Passing null here resolves to this overload, because null is not a String.
         */
        fun <T, U : Throwable> createError(throwable: U, userObject: Any?) =
            createError<T, U>(throwable, REQUEST_CODE_NONE, userObject)

        fun <T, U : Throwable> createError(throwable: U, requestCode: String, userObject: Any?) =
            Response<T, U>(Error, null, throwable, requestCode, userObject)

        fun <T, U : Throwable> createInProgress() =
            createInProgress<T, U>(REQUEST_CODE_NONE)

        fun <T, U : Throwable> createInProgress(requestCode: String) =
            createInProgress<T, U>(requestCode, null)

        fun <T, U : Throwable> createInProgress(userObject: Any) =
            createInProgress<T, U>(REQUEST_CODE_NONE, userObject)

        /**
         * Private, so callers that want both a request code and a user object cannot create an
         * in-progress response.
         */
        private fun <T, U : Throwable> createInProgress(requestCode: String, userObject: Any?) =
            Response<T, U>(InProgress, null, null, requestCode, userObject)

        /**
         * A null response reports false for every status check.
         */
        fun <T, U : Throwable> isInProgress(response: Response<T, U>?) =
            isInStatus(response, InProgress)

        fun <T, U : Throwable> isSuccess(response: Response<T, U>?) =
            isInStatus(response, Success)

        /**
         * A null response never matches any request code.
         */
        fun <T, U : Throwable> isRequestCode(response: Response<T, U>?, requestCode: String) =
            response?.isRequestCode(requestCode) ?: false

        private fun <T, U : Throwable> isInStatus(response: Response<T, U>?, status: Status) =
            response?.isInStatus(status) ?: false

        /**
         * If the response is in success, this method will take the data assuming it's there.
         */
        fun <T, U : Throwable> strictTakeData(response: Response<T, U>?): T {
            /* Valid state: the assertion holds? */
            check(isSuccess(response)) { "Response is not in SUCCESS status." }
            /* Assuming whenever SUCCESS we have data. */
            return response!!.data!!
        }

        /**
         * Use it only when you're really sure about taking the data, otherwise you are forcing the
         * data being null in order to avoid false assumptions.
         */
        @JvmStatic
        fun <T, U : Throwable> takeData(response: Response<T, U>?) = if (isSuccess(response)) response!!.data else null

    }

}

/*
 * Models the outcome of a login-flow step: a Success with the next action, session and optional
 * email, or one of the Error singletons. The companion's from turns a failed call into an Error.
 * HTTP 401 becomes Unauthorized. For other HTTP codes except 403 and 422, the error body is
 * decoded as a LoginFlowError and its code is mapped to an Error. Every other case becomes
 * Unknown.
 */
package io.jallalio.neptune.feature.customer.client.model

import io.jallalio.protos.customer.http.v2.LoginFlowError
import logging.Logger
import retrofit2.HttpException

sealed class LoginFlowResult {

  companion object {

    /**
     * Example: a 403 or 422 skips decoding, so error stays null and the result is Unknown. A
     * throwable that is not an HttpException takes the same path.
     */
    fun from(throwable: Throwable): LoginFlowResult =
      when ((throwable as? HttpException)?.code()) {
        401 -> {
          Logger.warn(throwable, "Failed to get login flow - unauthorized")
          Error.Unauthorized
        }
        else ->
          (throwable as? HttpException)
            // The error body is only parsed for codes other than 401, 403 and 422
            ?.takeIf { it.code() != 401 && it.code() != 403 && it.code() != 422 }
            ?.let { exception ->
              try {
                // A missing response or error body yields a null error, which the mapping below
                // also turns into Unknown.
                exception.response()?.errorBody()?.bytes()?.let { bytes ->
                  LoginFlowError.ADAPTER.decode(bytes)
                }
              } catch (e: Throwable) {
                Logger.error(
                  e,
                  "Error body is not accessible or can't be parsed into ${LoginFlowError::class}",
                )
                // Returning null instead of rethrowing lets from always produce a result, falling
                // back to Unknown.
                null
              }
            }
            .let { error ->
              Logger.warn(
                throwable,
                "Failed to get login flow with code = ${error?.code}, message = ${error?.message}",
              )
              // The when is used as a value and has no else branch, so a new LoginFlowError.Code
              // constant needs its own branch here.
              when (error?.code) {
                LoginFlowError.Code.CODE_INVALID,
                LoginFlowError.Code.CODE_EMAIL_ALREADY_VERIFIED,
                null,
                -> Error.Unknown
                LoginFlowError.Code.CODE_GENERAL_ERROR -> Error.General
                LoginFlowError.Code.CODE_INVALID_EMAIL_FORMAT -> Error.EmailFormat
                LoginFlowError.Code.CODE_INVALID_NAME_FORMAT -> Error.NameFormat
                LoginFlowError.Code.CODE_CONFLICT -> Error.Conflict
                LoginFlowError.Code.CODE_INVALID_EMAIL_MX -> Error.InvalidEmailMX
                LoginFlowError.Code.CODE_INVALID_EMAIL_TRANSIENT_BOUNCE -> Error.InvalidEmailTransientBounce
                LoginFlowError.Code.CODE_INVALID_EMAIL_PERMANENT_BOUNCE -> Error.InvalidEmailPermanentBounce
                LoginFlowError.Code.CODE_INVALID_EMAIL_LIMIT -> Error.InvalidEmailLimit
                LoginFlowError.Code.CODE_INVALID_VERIFICATION_CODE -> Error.InvalidVerificationCode
                LoginFlowError.Code.CODE_VERIFICATION_REQUEST_LIMIT -> Error.VerificationRequestLimit
                LoginFlowError.Code.CODE_UNKNOWN_DEVICE -> Error.UnknownDevice
              }
            }
      }
  }

  data class Success(
    val action: LoginAction,
    val session: String,
    val email: String?,
  ) : LoginFlowResult() {
    /**
     * Masks the session so that printing or logging a Success does not expose it.
     */
    override fun toString(): String =
      "Success(action=$action, session=*****, email=$email)"
  }

  sealed class Error : LoginFlowResult() {

    data object Conflict : Error()

    data object EmailFormat : Error()

    data object General : Error()

    data object InvalidEmailLimit : Error()

    data object InvalidEmailMX : Error()

    data object InvalidEmailPermanentBounce : Error()

    data object InvalidEmailTransientBounce : Error()

    data object InvalidVerificationCode : Error()

    data object NameFormat : Error()

    data object Unauthorized : Error()

    data object Unknown : Error()

    data object UnknownDevice : Error()

    data object VerificationRequestLimit : Error()
  }
}

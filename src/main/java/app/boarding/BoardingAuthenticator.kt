/*
 * Runs one boarding authentication call through RetryHelper.runWithRetry. It hands that helper the
 * Success result, the block that calls the API with the trip id, and a lambda that maps an error
 * to an error result. The lambda reads the protobuf error body when it can, logs the failure, and
 * chooses the error case from the body's code.
 */
package app.boarding

import gallenia.BoardingAuthenticationRequest
import gallenia.BoardingAuthenticationResult
import io.jallalio.protos.trip.boardingauthentication.v1.SimpleBoardingAuthentication
import io.jallalio.protos.trip.boardingauthentication.v1.SimpleBoardingAuthenticationError
import java.net.HttpURLConnection
import network.useragent.RetryHelper
import timber.log.Timber
import retrofit2.HttpException

class BoardingAuthenticator(
    private val apiClient: BoardingAuthenticationApi
) : BoardingAuthenticationRepository {

    override suspend fun authenticate(request: BoardingAuthenticationRequest): BoardingAuthenticationResult =
        RetryHelper.runWithRetry(
            BoardingAuthenticationResult.Success,
            { error ->
                val tripId = request.tripId
                // An error that is not an HttpException leaves the body null, so it ends as
                // Unknown.
                val httpException = error as? HttpException
                // The body is skipped for 401, 403 and 422, so a 403, for example, yields Unknown
                // without reading the body.
                val errorBody =
                    if (httpException != null &&
                        httpException.code() !in listOf(
                            HttpURLConnection.HTTP_UNAUTHORIZED, // 401 Unauthorized
                            HttpURLConnection.HTTP_FORBIDDEN, // 403 Forbidden
                            422 // 422 Unprocessable Entity
                        )
                    ) {
                        try {
                            httpException.response()?.errorBody()?.bytes()?.let { bytes ->
                                SimpleBoardingAuthenticationError.ADAPTER.decode(bytes)
                            }
                        } catch (parseError: Throwable) {
                            // A body that cannot be read or decoded is logged as a warning and
                            // becomes null, the same as a missing one.
                            Timber.w(
                                parseError,
                                "Error body is not accessible or can't be parsed into " +
                                    "${SimpleBoardingAuthenticationError::class}"
                            )
                            null
                        }
                    } else null

                Timber.e(error, "Failed to perform simple boarding authentication with tripId = $tripId " +
                    "and code = ${errorBody?.code}, message = ${errorBody?.message}")

                // For example, a 500 whose body decodes with code NOT_FOUND yields Expired and
                // IO_ERROR yields Rejected. SERVER_ERROR, any other code, or no body yields
                // Unknown.
                when (errorBody?.code) {
                    SimpleBoardingAuthenticationError.Code.SERVER_ERROR -> BoardingAuthenticationResult.Error.Unknown
                    SimpleBoardingAuthenticationError.Code.NOT_FOUND -> BoardingAuthenticationResult.Error.Expired
                    SimpleBoardingAuthenticationError.Code.IO_ERROR -> BoardingAuthenticationResult.Error.Rejected
                    else -> BoardingAuthenticationResult.Error.Unknown
                }
            }
        ) {
            apiClient.authenticate(SimpleBoardingAuthentication(request.tripId))
        }
}

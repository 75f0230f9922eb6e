/*
 * Maps a domain directions request to the protobuf body, sends it through DirectionsApi, and maps
 * the reply back to DirectionsResult.Success with a path of Locations and a converted duration.
 * The whole exchange runs inside runCatchingSuspend, and getOrElse turns any failure into a
 * DirectionsError. For HTTP failures other than 401, 403 and 422, the error body is decoded as a
 * protobuf CalculateDirectionsError, and its code chooses GeneralError or Unknown. Every failure
 * is passed to Logger.report before it is mapped.
 */
package directions

import directions2.CalculateDirections as CalculateDirections2
import directions2.DirectionsResult
import directions2.RouteProfile
import app.duration.convert.toModelDuration
import io.jallalio.neptune.contract.model.Location
import io.jallalio.protos.belterix.calculatedirections.v1.CalculateDirections
import io.jallalio.protos.belterix.calculatedirections.v1.CalculateDirectionsError
import io.jallalio.protos.belterix.calculatedirections.v1.Profile
import logging.Logger
import retrofit2.HttpException
import app.util3.SafeRunner.runCatchingSuspend
import io.jallalio.protos.belterix.calculatedirections.v1.Location as ProtoLocation

class DirectionsRepositoryImpl(private val apiClient: DirectionsApi) : DirectionsRepository {

    override suspend fun calculateDirections(input: CalculateDirections2): DirectionsResult {
        val result =
            runCatchingSuspend {
                val body =
                    CalculateDirections(
                        start =
                        ProtoLocation(
                            lat = input.start.lat,
                            lon = input.start.lon,
                        ),
                        end =
                        ProtoLocation(
                            lat = input.destination.lat,
                            lon = input.destination.lon,
                        ),
                        trip_id = input.tripId,
                        service_area_uuid = input.serviceAreaUuid,
                        profile =
                        when (input.profile) {
                            // This when has no else branch, so it must cover every RouteProfile
                            // case, and any new case needs a mapping here before it will compile.
                            RouteProfile.ProfileFoot -> Profile.PROFILE_FOOT
                            RouteProfile.ProfileWheelchair -> Profile.PROFILE_WHEELCHAIR
                        },
                    )
                // This suspends on the network call, and Retrofit signals a non-2xx status by
                // throwing HttpException rather than by returning a value.
                val result = apiClient.calculate(body)
                // If the response has no duration, !! throws here and the call ends as
                // Unknown.
                DirectionsResult.Success(
                    path =
                    result.path.map { resultLocation ->
                        Location(
                            lat = resultLocation.lat,
                            lon = resultLocation.lon,
                        )
                    },
                    duration = result.duration!!.toModelDuration(),
                )
            }
        return result.getOrElse { error ->
            val errorBody =
                when {
                    // Failures that are not HTTP errors, such as the missing duration, have no
                    // body to read and end as Unknown.
                    error !is HttpException -> null
                    // For 401, 403 and 422 the body is not decoded, so these end as Unknown.
                    isRequestInvalid(error) -> null
                    else -> {
                        // If the body is absent or can't be decoded, this is logged and handled as
                        // no body, giving Unknown.
                        try {
                            // bytes() reads the whole response body and consumes it, so the body
                            // can be read only once here.
                            error.response()?.errorBody()?.let {
                                CalculateDirectionsError.ADAPTER.decode(it.bytes())
                            }
                        } catch (nonFatal: Throwable) {
                            Logger.e(nonFatal, "Error body is not accessible or can't be parsed into ${CalculateDirectionsError::class}")
                            null
                        }
                    }
                }
            // This reports every failure, including mapped ones, and the code and message print as
            // null when no body was decoded.
            Logger.report(error, "Failed to calculate directions: error = ${errorBody?.code} ${errorBody?.message}")
            // Only CODE_GENERAL_ERROR maps to GeneralError. Any other code, or no body, gives
            // Unknown.
            when (errorBody?.code) {
                CalculateDirectionsError.Code.CODE_GENERAL_ERROR -> DirectionsResult.DirectionsError.GeneralError
                else -> DirectionsResult.DirectionsError.Unknown
            }
        }
    }

    /**
     * For example, a 403 returns true, so the caller skips decoding, while a 500 returns false and
     * its body is decoded.
     */
    private fun isRequestInvalid(error: HttpException) = when (error.code()) {
        401 -> true
        403 -> true
        422 -> true
        else -> false
    }
}

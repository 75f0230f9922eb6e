/*
 * Implements the loyalty repository on the Retrofit client and turns its calls into the app's
 * result types. The two write calls pass a success value, an error-mapping lambda and the request
 * to RetryHelper.runWithRetry. The read call uses runCatchingSuspend, converts protobuf entries
 * into Mission subclasses and maps failures to MissionsError.
 */
package campaign

import app.util3.SafeRunner.runCatchingSuspend
import io.jallalio.protos.customer.moiamissions.http.v2.MarkMissionsAsShown
import io.jallalio.protos.customer.moiamissions.http.v2.MarkMissionsAsShownError
import logging.Logger
import mission.MissionsUpdateResult
import mission.MarkMissionsAsShownRequest
import mission.MarkMissionsAsShownResult
import mission.Mission
import mission.MissionsState
import network.useragent.RetryHelper
import retrofit2.HttpException

internal class LoyaltyRepositoryImpl(
    private val loyaltyApiClient: LoyaltyApiClient
) : LoyaltyRepository {

    /**
     * The lambda receives the failure, logs it and yields MissionsUpdateError; the returned
     * Response is not inspected here.
     */
    override suspend fun signUp(): MissionsUpdateResult = RetryHelper.runWithRetry(
        MissionsUpdateResult.MissionsUpdateSuccess,
        { e ->
            Logger.error(e, "Failed to sign up for loyalty")
            MissionsUpdateResult.MissionsUpdateError
        },
        {
            loyaltyApiClient.signUp()
        }
    )

    override suspend fun getMissionStates(): MissionsState = runCatchingSuspend {
        val response = loyaltyApiClient.getMissionStates()

        // mapNotNull drops entries whose branch returns null; e.g. three entries where one has
        // neither binary_mission nor progress_mission give a list of two.
        val missions = response.missions.mapNotNull { mission ->
            when {
                // Checked first, so an entry carrying both kinds becomes a BinaryMission.
                mission.binary_mission != null -> mission.binary_mission!!.let {
                    Mission.BinaryMission(
                        id = it.mission_id,
                        title = it.title,
                        subtitle = it.subtitle,
                        description = it.description,
                        isCompleted = it.completed,
                        startDateTime = it.start_date_time,
                        endDateTime = it.end_date_time,
                        isAvailable = it.available
                    )
                }
                mission.progress_mission != null -> mission.progress_mission!!.let {
                    Mission.ProgressMission(
                        id = it.mission_id,
                        title = it.title,
                        subtitle = it.subtitle,
                        description = it.description,
                        goal = it.goal,
                        progress = it.progress,
                        isCompleted = it.completed,
                        startDateTime = it.start_date_time,
                        endDateTime = it.end_date_time,
                        isAvailable = it.available
                    )
                }
                else -> {
                    Logger.warn("Can't convert mission $mission, not supported by the app")
                    null
                }
            }
        }

        // Counters and the signed-up flag are copied unchanged; only the mission list is filtered.
        MissionsState.MissionsSuccess(
            totalParticipants = response.total_participants,
            totalCompletedMissions = response.total_completed_missions,
            missions = missions,
            isSignedUp = response.signed_up
        )
    }.getOrElse { e ->
        Logger.error(e, "Failed to get mission states")

        // A failure from the call or the mapping is logged and replaced by this error state.
        MissionsState.MissionsError
    }

    override suspend fun markMissionsAsShown(request: MarkMissionsAsShownRequest): MarkMissionsAsShownResult = RetryHelper.runWithRetry(
        MarkMissionsAsShownResult.MarkShownSuccess,
        { e ->
            val error = (e as? HttpException)
                ?.takeIf { it.code() !in listOf(401, 403, 422) }
                ?.let {
                    // Only HttpExceptions with codes other than 401, 403 and 422 get their error
                    // body decoded; e.g. a 500 reply is parsed into MarkMissionsAsShownError,
                    // while a 403 leaves error null.
                    try {
                        it.response()
                            ?.errorBody()
                            ?.bytes()
                            ?.let { bytes -> MarkMissionsAsShownError.ADAPTER.decode(bytes) }
                    } catch (t: Throwable) {
                        // Reading or decoding the body may throw; swallowing it keeps the original
                        // failure logged and mapped below.
                        Logger.debug(t, "Error body is not accessible or can't be parsed into ${MarkMissionsAsShownError::class}")
                        null
                    }
                }

            // Code and message print as null when no error body was decoded.
            Logger.error(e, "Failed to mark missions as shown with code = ${error?.code}, message = ${error?.message}")

            MarkMissionsAsShownResult.MarkShownError
        },
        {
            // Only the mission IDs from the app request are copied into the protobuf message.
            loyaltyApiClient.markMissionsAsShown(MarkMissionsAsShown(request.missionIds))
        }
    )
}

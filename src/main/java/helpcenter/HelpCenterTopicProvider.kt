/*
 * Chooses which help-center topic to show. A trip's service area selects either the default topic
 * list or a larger list. fetchEmailVerificationNeeded decides whether the email-verification topic
 * is added to that list. selectTopic then picks one entry by rotating on the stored ordered-trip
 * count. The mapper classes in this package read defaultTopics, topicsByServiceArea and
 * defaultDispatcher, and call those two methods in that order.
 */
package helpcenter

import app.config.SettingsReader
import app.customer.CustomerConsentRepository
import app.customer.CustomerProfileRepository
import app.featureflags.ConfigKeys
import logging.Logger
import app.preferences.TypedPreferences
import app.pusher2.PusherSyncSource
import app.session.SessionConstants
import app.settings.SettingsHolder
import app.util3.Optional
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import trip.config.TripConstants

class HelpCenterTopicProvider @Inject constructor(
    private val configProvider: SettingsReader,
    private val userPreferences: TypedPreferences,
    internal val tripInfoRepository: PusherSyncSource<TripInfo>,
    private val customerProfileRepository: CustomerProfileRepository,
    private val customerConsentRepository: CustomerConsentRepository,
    private val sessionCountRepository: SettingsHolder,
    internal val defaultDispatcher: CoroutineDispatcher,
) {

    // Rotates through the given topics based on how many trips have been ordered.
    fun selectTopic(possibleTopics: List<HelpCenterTopicType>): HelpCenterTopicType {
        // A missing count reads as 0. The count is the only input to the rotation, so the same
        // list gives the same topic until another trip is ordered.
        val orderedTripsCount = userPreferences.getInt(TripConstants.tripOrderedCount, 0)
        // Counts 0 and 1 both map to index 0. With the four default topics, count 2 gives
        // ServiceCosts and count 5 wraps to 4 % 4 = 0, which is AboutTimes. The list must not be
        // empty, because % by its size would divide by zero.
        val topicToPick = possibleTopics[max(0, orderedTripsCount - 1) % possibleTopics.size]
        Logger.log("HelpCenterTopicType is $topicToPick for $orderedTripsCount of ordered trip")
        return topicToPick
    }

    /**
     * Rotation used when there is no trip, when the trip's service area has no entry in
     * topicsByServiceArea, or when the lookup fails.
     */
    internal val defaultTopics = listOf(
        HelpCenterTopicType.AboutTimes,
        HelpCenterTopicType.ServiceCosts,
        HelpCenterTopicType.Stops,
        HelpCenterTopicType.CancellationFee,
    )

    private val allTopics = listOf(
        HelpCenterTopicType.AboutTimes,
        HelpCenterTopicType.ServiceCosts,
        HelpCenterTopicType.Stops,
        HelpCenterTopicType.CancellationFee,
        HelpCenterTopicType.AirportRotation
    )

    /**
     * Only this one service-area key gets the five-topic list that includes AirportRotation. Every
     * other area falls back to defaultTopics.
     */
    internal val topicsByServiceArea = mapOf("f89ee35c-10ff-4d3b-959e-07d2e7637119" to allTopics)

    enum class HelpCenterTopicType {
        AboutTimes,
        ServiceCosts,
        Stops,
        CancellationFee,
        AirportRotation,
        EmailVerification,
    }

    /**
     * Suspends until the profile cache and the consent flow have each emitted at least once,
     * because combine needs a value from both. It keeps only that first combined result. The
     * returned Single carries this already computed boolean and does not read the flows again.
     */
    internal suspend fun fetchEmailVerificationNeeded(): Single<Optional<HelpCenterTopicType>> {
        val needsEmailVerification = combine(
            customerProfileRepository.getProfileCache(),
            customerConsentRepository.getConsentFlow(),
        ) { profileCustomer, consent ->
            val emailVerificationEnabled = configProvider.readValue(ConfigKeys.emailVerificationEnabled)
            // The count must be strictly more than four, so the fifth authenticated session is the
            // first one that can qualify.
            val greaterThan4 = sessionCountRepository.userPreferences.getInt(SessionConstants.authenticatedSessionCount, 0) > 4
            // A missing profile counts as verified and missing consent counts as no email
            // permission, so missing data never adds the topic.
            val isEmailVerified = profileCustomer?.isEmailVerified ?: true
            val isEmailConsent = consent?.marketingPermissions?.email ?: false
            return@combine emailVerificationEnabled && greaterThan4 && isEmailConsent && !isEmailVerified
        }
            .first()
        return Single.create(
            EmailVerificationTopicSource(
                needsEmailVerification
            )
        )
    }
}

/*
 * Turns the delivery punctuality of each non-null trip info into one of three header states for a
 * finished trip, and sets it on viewState from viewModelScope. Whether the holiday theme applies
 * is read once from the settings at construction and passed into every state. Each state then
 * picks its illustration and text resources from that single flag: on time and early swap the
 * illustration, title and description for the winter and christmas variants, while delayed swaps
 * only the illustration.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.SettingsReader
import app.config.flags.DesignFlags
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.Punctuality
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import app.pusher2.PusherSyncSource

class TripTimelineHeaderForDeliveredTripViewModel(
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    configProvider: SettingsReader
) : ViewModel() {

    val viewState = MutableLiveData<TimelineHeaderState>()

    /**
     * Read only in the initializer, so a flag change after construction does not reach states
     * built by this instance.
     */
    internal val holidayThemeEnabled: Boolean = configProvider.readValue(DesignFlags.holidayThemeFlag)

    init {
        tripInfoRepository.publishedData.filterNotNull()
            .onEach { tripInfo: TripInfo ->
                    viewState.value = when (tripInfo.schedule?.deliveryPunctuality) {
                        Punctuality.Early -> TimelineHeaderState.Early(holidayThemeEnabled)
                        Punctuality.Delayed -> TimelineHeaderState.Delayed(holidayThemeEnabled)
                        // Unrecognized values fall back to the on-time header rather than leaving
                        // viewState unchanged.
                        Punctuality.Unrecognized, Punctuality.OnTime, null -> TimelineHeaderState.OnTime(holidayThemeEnabled)
                    }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Subclasses resolve their resource ids when constructed, so the ids are fixed for the
     * lifetime of each instance; the default flag of false gives the standard artwork and text.
     */
    sealed class TimelineHeaderState {
        @get:DrawableRes
        abstract val illustrationResId: Int

        @get:StringRes
        abstract val titleResId: Int

        @get:StringRes
        abstract val descriptionResId: Int

        data class OnTime(
            internal val holidayThemeEnabled: Boolean = false
        ) : TimelineHeaderState() {
            override val illustrationResId: Int = if (holidayThemeEnabled) {
                R.drawable.trip_timeline_header_on_time_winter_illustration
            } else {
                R.drawable.trip_timeline_header_on_time_illustration
            }
            override val titleResId: Int = if (holidayThemeEnabled) {
                R.string.tripTimeline_summary_onTime_christmasTitle
            } else {
                R.string.tripTimeline_summary_onTime_title
            }
            override val descriptionResId: Int = if (holidayThemeEnabled) {
                R.string.tripTimeline_summary_onTime_christmasDescription
            } else {
                R.string.tripTimeline_summary_onTime_description
            }
        }

        data class Early(
            internal val holidayThemeEnabled: Boolean = false
        ) : TimelineHeaderState() {
            override val illustrationResId: Int = if (holidayThemeEnabled) {
                R.drawable.trip_timeline_header_early_winter_illustration
            } else {
                R.drawable.trip_timeline_header_early_illustration
            }
            override val titleResId: Int = if (holidayThemeEnabled) {
                R.string.tripTimeline_summary_early_christmasTitle
            } else {
                R.string.tripTimeline_summary_early_title
            }
            override val descriptionResId: Int = if (holidayThemeEnabled) {
                R.string.tripTimeline_summary_early_christmasDescription
            } else {
                R.string.tripTimeline_summary_early_description
            }
        }

        data class Delayed(
            internal val holidayThemeEnabled: Boolean = false
        ) : TimelineHeaderState() {
            override val illustrationResId: Int = if (holidayThemeEnabled) {
                R.drawable.trip_timeline_header_late_winter_illustration
            } else {
                R.drawable.trip_timeline_header_late_illustration
            }
            /**
             * Title and description stay the same whether or not the holiday theme is on.
             */
            override val titleResId: Int = R.string.tripTimeline_summary_late_title
            override val descriptionResId: Int = R.string.tripTimeline_summary_late_description
        }
    }
}

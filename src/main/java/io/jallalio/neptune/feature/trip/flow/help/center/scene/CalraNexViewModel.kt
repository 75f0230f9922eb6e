/*
 * Loads the help-center topic for a trip and exposes it as state for the screen. On construction
 * it subscribes to the trip repository's data stream and maps each emission to a topic type
 * through TripTopicsMapper, with ErrorTopicFallback supplying a value on failure. Work runs on the
 * IO scheduler and results arrive on the main thread at consumer objects built with this view
 * model. The subscription lives in disposables until onCleared.
 */
package io.jallalio.neptune.feature.trip.flow.help.center.scene

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import analytics.Analytics
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.calraNex.TopicErrorConsumer
import app.calraNex.TopicTypeConsumer
import app.money.addTo
import helpcenter.ErrorTopicFallback
import helpcenter.HelpCenterTopicProvider
import helpcenter.TripTopicsMapper
import io.jallalio.neptune.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow

class CalraNexViewModel(
    val analyticsHelper: Analytics,
    getCalraNexTopic: HelpCenterTopicProvider
) : ViewModel() {

    val disposables = CompositeDisposable()
    /**
     * Starts at Unknown so collectors have a value before the first load finishes.
     */
    val topicState: MutableStateFlow<HelpTopic> = MutableStateFlow(HelpTopic.Unknown)
    /**
     * Null until an action is posted.
     */
    val errorState: MutableStateFlow<app.util.event.Event<ViewAction>?> = MutableStateFlow(null)

    init {
        // Maps the loaded data to a topic; loading errors are handled by ErrorTopicFallback
        val topic: Observable<HelpCenterTopicProvider.HelpCenterTopicType> =
            getCalraNexTopic.tripInfoRepository.data
                .flatMap(TripTopicsMapper(getCalraNexTopic))
                .onErrorReturn(ErrorTopicFallback(getCalraNexTopic))
        val observer = topic
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TopicTypeConsumer(this), TopicErrorConsumer(this))
        // Registering it here is what lets onCleared stop it.
        observer.addTo(disposables)
    }

    override fun onCleared() {
        // clear disposes the subscription but leaves the container reusable.
        disposables.clear()
    }

    sealed class HelpTopic {
        /**
         * Each card ties an icon to a title and subtitle string. The cards are data objects, so
         * equal states compare equal and MutableStateFlow skips repeated emissions of the same
         * card.
         */
        sealed class HelpTopicCard(
            @DrawableRes val iconResId: Int,
            @StringRes val titleResId: Int,
            @StringRes val subtitleResId: Int
        ) : HelpTopic() {

            data object EmailVerification : HelpTopicCard(
                R.drawable.trip_help_center_verify_email_address_background,
                R.string.boardingPass_helpCenterModule_confirmEmail_title_android,
                R.string.boardingPass_helpCenterModule_confirmEmail_subtitle
            )

            data object Stops : HelpTopicCard(
                R.drawable.trip_help_center_stops_background,
                R.string.boardingPass_helpCenterModule_stops_title,
                R.string.boardingPass_helpCenterModule_stops_subtitle
            )

            data object AirportRotation : HelpTopicCard(
                R.drawable.trip_help_center_airport_background,
                R.string.boardingPass_helpCenterModule_airportRotation_title,
                R.string.boardingPass_helpCenterModule_airportRotation_subtitle
            )

            data object AboutTimes : HelpTopicCard(
                R.drawable.trip_help_center_about_times_background,
                R.string.boardingPass_helpCenterModule_aboutTimes_title,
                R.string.boardingPass_helpCenterModule_aboutTimes_subtitle
            )

            data object ServiceCosts : HelpTopicCard(
                R.drawable.trip_help_center_service_costs_background,
                R.string.boardingPass_helpCenterModule_serviceCosts_title,
                R.string.boardingPass_helpCenterModule_serviceCosts_subtitle
            )

            data object CancellationFee : HelpTopicCard(
                R.drawable.trip_help_center_cancellation_fee_background,
                R.string.boardingPass_helpCenterModule_cancellationFee_title,
                R.string.boardingPass_helpCenterModule_cancellationFee_subtitle
            )
        }

        /**
         * The only non-card topic, used as the initial state.
         */
        data object Unknown : HelpTopic()
    }

    sealed class ViewAction {

        /**
         * Holds a string resource id rather than the URL itself, so it needs a Context to resolve
         * before use.
         */
        data class OpenUrl(@StringRes val urlStringResId: Int) : ViewAction()

        data object OpenEmailVerificationScreen : ViewAction()
    }
}

/*
 * Holds the agreements screen state as three checkbox flags and a loading flag in plain mutable
 * fields. These fields do not notify anyone, so any change must be followed by publishState, which
 * derives a fresh ViewState for the layout. Errors are logged, reported through a one-shot
 * ShowError event and end the loading state. Rx subscriptions collected in disposables are cleared
 * when the view model is destroyed.
 */
package io.jallalio.neptune.feature.customer.scene.hvvpartnershipagreements

import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import app.util.event.Event as ConsumableEvent
import io.jallalio.neptune.R
import javax.inject.Inject
import customer.profile.ProfileUpdater

@HiltViewModel
class BrivaTorAgreementsViewModel @Inject constructor(
    internal val setBrivaTorState: ProfileUpdater,
    val analyticsHelper: Analytics
) : ViewModel() {

    /**
     * Cleared in onCleared, so subscriptions added here stop with the view model.
     */
    internal val disposables = CompositeDisposable()

    internal var isHvvSubscriptionChecked: Boolean = false
    internal var isBringCardChecked: Boolean = false
    internal var isDiscountDurationChecked: Boolean = false
    /**
     * Takes priority over the checkbox flags when the button state is derived.
     */
    internal var isLoading: Boolean = false

    sealed interface Event {
        data object NavigateBack : Event
        data object ShowError : Event {
            val errorTitleRes: Int = R.string.profileBrivaTor_error_generic_title
            val errorDescriptionRes: Int = R.string.profileBrivaTor_error_generic_description
        }
    }

    /**
     * Starts with the same values the false fields would publish, so the first observed state is
     * Disabled.
     */
    val viewState =
        MutableLiveData(
            ViewState(
                isHvvSubscriptionToggleChecked = false,
                isBringCardToggleChecked = false,
                isDiscountDurationToggleChecked = false,
                confirmButtonState = ViewState.ConfirmButtonState.Disabled
            )
        )
    val events = MutableLiveData<ConsumableEvent<Event>>()

    override fun onCleared() {
        disposables.clear()
    }

    internal fun handleError(error: Throwable?) {
        if (error != null) {
            Timber.e(
                error,
                "Error while setting hvv partnership state to active"
            )
        } else {
            Timber.e("Error while setting hvv partnership state to active")
        }
        // LiveData value assignment must happen on the main thread, so callers reaching this from
        // background work must switch threads first.
        events.value = ConsumableEvent(Event.ShowError)

        // Clearing loading lets the button fall back to Idle or Disabled based on the checkboxes.
        isLoading = false
        publishState()
    }

    internal fun publishState() {
        // For example, loading with all three boxes checked gives Loading, and not loading with
        // two of three checked gives Disabled. Only all three checked and not loading gives Idle.
        val confirmButtonState = when {
            isLoading -> ViewState.ConfirmButtonState.Loading
            isHvvSubscriptionChecked && isBringCardChecked && isDiscountDurationChecked -> ViewState.ConfirmButtonState.Idle
            else -> ViewState.ConfirmButtonState.Disabled
        }
        viewState.value = ViewState(
            isHvvSubscriptionToggleChecked = isHvvSubscriptionChecked,
            isBringCardToggleChecked = isBringCardChecked,
            isDiscountDurationToggleChecked = isDiscountDurationChecked,
            confirmButtonState = confirmButtonState
        )
    }

    data class ViewState(
        val isHvvSubscriptionToggleChecked: Boolean,
        val isBringCardToggleChecked: Boolean,
        val isDiscountDurationToggleChecked: Boolean,
        val confirmButtonState: ConfirmButtonState
    ) {
        sealed interface ConfirmButtonState {
            /**
             * Only Idle counts as enabled, so both Loading and Disabled report not enabled.
             */
            fun isLoading() = this is Loading
            fun isEnabled() = this is Idle

            data object Idle : ConfirmButtonState
            data object Disabled : ConfirmButtonState
            data object Loading : ConfirmButtonState
        }
    }
}

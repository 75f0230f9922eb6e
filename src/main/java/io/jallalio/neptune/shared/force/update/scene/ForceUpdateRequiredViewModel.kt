/*
 * Decides which force-update screen to show and exposes it as LiveData. The state starts as
 * Loading; a coroutine in viewModelScope runs the SDK support check once and publishes
 * UpdateRequired when it passes or NoUpdatePossible when it fails. Both Content variants carry the
 * resource ids the fragment renders, and analyticsHelper is public so the fragment can track
 * events.
 */
package io.jallalio.neptune.shared.force.update.scene

import analytics.Analytics
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jallalio.neptune.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import sdksupport.DeviceSdkSupportCheck

@HiltViewModel
class ForceUpdateRequiredViewModel @Inject constructor(
    isDeviceSdkSupported: DeviceSdkSupportCheck,
    val analyticsHelper: Analytics
) : ViewModel() {

    /**
     * Starts as Loading, so an observer gets a state even before the check completes.
     */
    val viewState: MutableLiveData<ViewState> =
        MutableLiveData<ViewState>(ViewState.Loading)

    init {
        // viewModelScope cancels this coroutine when the view model is cleared, so no state is set
        // after that.
        viewModelScope.launch {
            viewState.value = ViewState.Loading
            // For example, check() returning true gives UpdateRequired() and false gives
            // NoUpdatePossible(), each using its default resource ids.
            viewState.value =
                if (isDeviceSdkSupported.check()) ViewState.Content.UpdateRequired()
                else ViewState.Content.NoUpdatePossible()
        }
    }

    sealed class ViewState {

        data object Loading : ViewState()

        /**
         * The four abstract ids let the fragment render either variant without knowing which one
         * it has.
         */
        sealed class Content : ViewState() {
            @get:DrawableRes
            abstract val image: Int

            @get:StringRes
            abstract val title: Int

            @get:StringRes
            abstract val description: Int

            @get:StringRes
            abstract val button: Int

            /**
             * Every parameter has a default, so the no-argument call in init produces a fully
             * populated state.
             */
            data class UpdateRequired(
                @DrawableRes override val image: Int = R.drawable.update_required_illustration,
                @StringRes override val title: Int = R.string.updateRequiredDialog_title,
                @StringRes override val description: Int = R.string.updateRequiredDialog_description,
                @StringRes override val button: Int = R.string.updateRequiredDialog_updateButton
            ) : Content()

            data class NoUpdatePossible(
                @DrawableRes override val image: Int = R.drawable.no_update_possible_illustration,
                @StringRes override val title: Int = R.string.forceUpdate_noSdkSupport_title_android,
                @StringRes override val description: Int = R.string.forceUpdate_noSdkSupport_description_android,
                @StringRes override val button: Int = R.string.forceUpdate_noSdkSupport_updateButton
            ) : Content()

        }
    }
}

/*
 * Exposes the screen's navigation events as LiveData wrapping Action values, for the fragment to
 * observe. The sealed Action types name what to open by string resource ID. A booking page carries
 * its own ID, and the two link objects have fixed IDs.
 */
package io.jallalio.neptune.feature.customer.scene.disabilitystatusapplication

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.VersionConfig

open class ObdeNexApplicationViewModel(val versionConfig: VersionConfig) : ViewModel() {

    val events = MutableLiveData<Event<Action>>()

    sealed interface Action {
        // url is a string resource ID, resolved by the browser launcher, not a literal URL.
        data class OpenBookingPage(@StringRes val url: Int) : Action
        // Because both levels are sealed, ActionHandler's when handles every action without an
        // else branch.
        sealed class LinkAction(@StringRes val labelResId: Int) : Action {
            data object MoreInformation :
                LinkAction(R.string.profileAccessibilitySettings_obdeNexApplication_moreInformation_linkUrl_android)

            data object Directions :
                LinkAction(R.string.profileAccessibilitySettings_obdeNexApplication_howToGetThere_url_android)
        }
    }
}

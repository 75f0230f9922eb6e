/*
 * Exposes an action stream for its fragment as LiveData of `Event`-wrapped actions. Every action
 * is a `UrlAction` that carries a string resource id for the URL to open.
 */
package io.jallalio.neptune.feature.customer.scene.disabilitystatusrenewal

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.VersionConfig

open class ObdeNexRenewalViewModel(val versionConfig: VersionConfig) : ViewModel() {

    val actions = MutableLiveData<Event<Action>>()

    sealed interface Action {
        sealed class UrlAction(@StringRes open val urlRes: Int) : Action {
            data object MoreInformation : UrlAction(
                urlRes = R.string.profileAccessibilitySettings_obdeNexRenewal_moreInformation_linkUrl_android
            )
            /**
             * Passes `formUrl` straight through as `urlRes`, so the fragment opens it the same way
             * as `MoreInformation`.
             */
            data class UploadForm(@StringRes val formUrl: Int) : UrlAction(urlRes = formUrl)
        }
    }
}

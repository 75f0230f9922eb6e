/*
 * Loads the latest marketing consent version from the repository and saves the user's accept or
 * decline for it. The init collector keeps consentVersion and loadingState in step with the
 * repository flow. saveConsent sets isSaving, sends one request with all four channels set alike,
 * restores the state, then publishes NavigateBack on success or ShowError on failure. Both paths
 * share consentVersion and isSaving, which hold the screen in Loading while the version is unknown
 * or a save is in flight.
 */
package io.jallalio.neptune.feature.customer.scene.marketingconsent

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SettingsReader
import app.customer.CustomerConsentRepository
import app.util.event.Event as ConsumableEvent
import customer.flags.CustomerFlags
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import util.time.DateProvider

class MarketingPermissionConsentViewModel
@Inject
constructor(
    private val configProvider: SettingsReader,
    private val dateProvider: DateProvider,
    private val customerConsentRepository: CustomerConsentRepository,
    val analyticsHelper: Analytics,
) : ViewModel() {
    // Loading covers both waiting for a version and an in-flight save, and errors travel as
    // events, not states.
    sealed interface UiState {
        data object Loading : UiState

        data object Loaded : UiState
    }

    val loadingState = MutableStateFlow<UiState>(UiState.Loading)
    // This stays null until the repository emits a version, and saveConsent refuses to send while
    // it is null.
    private var consentVersion: String? = null

    sealed interface Event {
        data object NavigateBack : Event

        /**
         * navigateBack is true only when a save was tried without a known version, while a failed
         * request sends false.
         */
        data class ShowError(val navigateBack: Boolean = false) : Event {
            val titleRes: Int = R.string.marketingPermissionsConsent_error_title
            val descriptionRes: Int = R.string.marketingPermissionsConsent_error_description
        }
    }

    // This holds null until the first event, and each new event replaces the previous one whether
    // or not it was handled.
    val eventState = MutableStateFlow<ConsumableEvent<Event>?>(null)
    // The init collector reads this so an emission during a save cannot switch the screen to
    // Loaded mid-request.
    private var isSaving = false

    // Collection is tied to viewModelScope and ends when the view model is cleared. Null emissions
    // are dropped, so state only changes on real data.
    init {
        customerConsentRepository
            .getConsentFlow()
            .filterNotNull()
            .onEach { versions ->
                consentVersion = versions.latestVersionMarketingPermissions.version
                // For example, a non-null version arriving while isSaving is true keeps Loading,
                // and the same emission after the save gives Loaded.
                loadingState.value =
                    if (consentVersion == null || isSaving) {
                        UiState.Loading
                    } else {
                        UiState.Loaded
                    }
            }.launchIn(viewModelScope)
    }

    fun saveConsent(acceptMarketingNotification: Boolean) {
        val latestVersion = consentVersion
        // The guard runs before any state change, so an early decline only shows the error.
        if (latestVersion == null) {
            eventState.value = ConsumableEvent(Event.ShowError(navigateBack = true))
            return
        }

        // This is set before launching, so a repository emission arriving before the coroutine
        // runs still sees the save in flight.
        isSaving = true
        loadingState.value = UiState.Loading

        // latestVersion is captured before launch, so a newer version arriving mid-save does not
        // alter the request.
        viewModelScope.launch {
            val request =
                UpdateMarketingPermissionsRequest(
                    isEmail = acceptMarketingNotification,
                    isPushNotification = acceptMarketingNotification,
                    isTextMessage = acceptMarketingNotification,
                    isAdvertisement = acceptMarketingNotification,
                    version = latestVersion,
                    lastRequestForMarketingPermissionDate = dateProvider.getDate(),
                )

            val result = customerConsentRepository.updateMarketingPermissions(request)

            SettingsReader.Defaults.readDefault(configProvider, CustomerFlags.marketingPermissionsConsentForceOnce)

            // Once the call returns, whatever the result, the state is recomputed by the
            // collector's rule without isSaving.
            isSaving = false
            loadingState.value =
                if (consentVersion == null) {
                    UiState.Loading
                } else {
                    UiState.Loaded
                }

            // Any Success leads back, while Error keeps navigateBack false; this is set after
            // loadingState is restored.
            eventState.value =
                when (result) {
                    UpdateMarketingPermissionsResult.Error -> {
                        ConsumableEvent(Event.ShowError(navigateBack = false))
                    }

                    is UpdateMarketingPermissionsResult.Success -> {
                        ConsumableEvent(Event.NavigateBack)
                    }
                }
        }
    }
}

/*
 * A ViewModel for a debug screen of service-area flags. Its init combines four flag streams from
 * configDebugClient into copies of viewState, collected in viewModelScope so collection ends when
 * the ViewModel is cleared. handleLoadError logs the failure, resets the download button to
 * enabled and not loading, and posts an error event in eventState. Rx subscriptions kept in
 * disposables are cleared in onCleared.
 */
package io.jallalio.neptune.shared.service.area.debug.ui

import android.app.Application
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.servicearea.ServiceAreaSource
import app.servicearea2.ServiceAreaFlags
import app.servicearea2.ServiceAreasState
import app.state.SlotStore
import app.util.event.Event
import io.jallalio.neptune.contract.model.VersionConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class ServiceAreaDebugViewModel constructor(
    val application: Application,
    val configDebugClient: SlotStore,
    val samClient: ServiceAreaSource,
    val versionConfig: VersionConfig
) : ViewModel() {
    /**
     * Each flag field defaults to that flag's own default. This way the state shown before any
     * flag emits matches the flags' defaults.
     */
    @Suppress("MagicNumber")
    data class ViewState(
        val forcedGetServiceAreasStateValue: ServiceAreasState = ServiceAreaFlags.forcedGetServiceAreasStateFlag.default,
        val ignoreCacheValue: Boolean = ServiceAreaFlags.ignoreCacheFlag.default,
        val inactiveServiceAreasEnabledValue: Boolean = ServiceAreaFlags.inactiveServiceAreasEnabledFlag.default,
        val displayLooseBoundingBoxesEnabledValue: Boolean = ServiceAreaFlags.displayLooseBoundingBoxesEnabledFlag.default,
        val downloadSamDataButton: DownloadSamDataButton = DownloadSamDataButton()
    )

    /**
     * By default the button is enabled and not loading, which is also the state handleLoadError
     * restores.
     */
    data class DownloadSamDataButton(
        val isEnabled: Boolean = true,
        val isLoading: Boolean = false
    )

    sealed class SamDataEvent {
        data object ShowSamDataDownloadError : SamDataEvent()
        data class ShareSamData(
            val systemEnvironmentString: String,
            val dateString: String,
            val samFileUris: Set<Uri>,
        ) : SamDataEvent()
    }

    /**
     * clear() in onCleared disposes every contained subscription but leaves the container usable.
     */
    val disposables = CompositeDisposable()

    val viewState = MutableStateFlow(ViewState())

    /**
     * Holds null until an event is posted. Each post replaces the previous value.
     */
    val eventState = MutableStateFlow<Event<SamDataEvent>?>(null)

    init {
        // combine emits only after all four flows have emitted once, then again whenever any one
        // changes. Copying from viewState.value keeps the current downloadSamDataButton.
        combine(
            configDebugClient.observe(ServiceAreaFlags.forcedGetServiceAreasStateFlag),
            configDebugClient.observe(ServiceAreaFlags.ignoreCacheFlag),
            configDebugClient.observe(ServiceAreaFlags.inactiveServiceAreasEnabledFlag),
            configDebugClient.observe(ServiceAreaFlags.displayLooseBoundingBoxesEnabledFlag)
        ) { forcedGetServiceAreasState, ignoreCache, inactiveServiceAreasEnabled, displayLooseBoundingBoxesEnabled
                ->
            viewState.value.copy(
                forcedGetServiceAreasStateValue = forcedGetServiceAreasState,
                ignoreCacheValue = ignoreCache,
                inactiveServiceAreasEnabledValue = inactiveServiceAreasEnabled,
                displayLooseBoundingBoxesEnabledValue = displayLooseBoundingBoxesEnabled
            )
        }.onEach(::updateViewState)
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun handleLoadError(e: Throwable?) {
        // The stack trace is logged only when a Throwable is supplied.
        if (e == null) Timber.e("Failed to get service areas bytes") else Timber.e(e, "Failed to get service areas bytes")
        updateViewState(viewState.value.copy(downloadSamDataButton = DownloadSamDataButton(isEnabled = true, isLoading = false)))
        eventState.value = Event(SamDataEvent.ShowSamDataDownloadError)
    }

    fun updateViewState(newViewState: ViewState) {
        // Because ViewState is a data class, StateFlow skips emitting a value equal to the current
        // one.
        viewState.value = newViewState
    }
}

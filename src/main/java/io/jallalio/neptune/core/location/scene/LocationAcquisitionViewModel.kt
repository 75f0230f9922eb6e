package io.jallalio.neptune.core.location.scene

import android.app.PendingIntent
import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.event.Event
import io.jallalio.neptune.R
import app.animation.NonNullObserver
import app.animation.mediateFourSources
import location.LocationResolutionGate
import app.location5.DateResetPreferences
import app.location5.LocationViewModel
import app.location.ui.LocationReadyPredicate
import app.location.ui.LocationStateConsumer
import app.location.ui.SetValueReference
import app.permissions2.LocationPermissionStatusProvider
import app.playservices.PlayServicesAvailability
import play.services.PlayServicesAvailabilityFlow
import app.money.addTo
import java.util.UUID

/**
 * Takes care of location acquisition. The [state] tracks the progress of an acquisition request,
 * including whether the error of a cancelled request was already shown.
 */
class LocationAcquisitionViewModel(
    private val locationRepository: LocationViewModel,
    private val locationResolutionShownRepository: DateResetPreferences,
    isGooglePlayServicesAvailable: PlayServicesAvailability,
    getLocationPermissionState: LocationPermissionStatusProvider,
    shouldShowLocationResolutionDialog: LocationResolutionGate,
) : ViewModel() {
    /**
     * Held so the location and permission subscriptions can be released together in onCleared.
     */
    private val disposables = ti0.b_2()
    /**
     * One id per view model instance, so refreshLocation and subscribe both refer to the same
     * request.
     */
    private val requestId = UUID.randomUUID().toString()

    sealed class LocationAcquisitionUiEvent {
        sealed class ErrorMessage(
            @StringRes val titleRes: Int,
            @StringRes val descriptionRes: Int,
        ) : LocationAcquisitionUiEvent() {

            data object SettingsChangeUnavailable : ErrorMessage(
                R.string.location_error_settingsChangeUnavailable_title,
                R.string.location_error_settingsChangeUnavailable_description,
            )
            data object MissingLocationPermission : ErrorMessage(
                R.string.location_error_settingsChangeUnavailable_title,
                R.string.location_error_settingsChangeUnavailable_description,
            )
            data object ResolutionRequired : ErrorMessage(
                R.string.location_error_resolutionRequired_title,
                R.string.location_error_resolutionRequired_description,
            )
        }
        data class ResolveLocationAvailabilityError(
            val errorResolution: PendingIntent,
        ) : LocationAcquisitionUiEvent()
    }

    sealed class LocationAcquisitionState {
        data object Idle : LocationAcquisitionState()
        data object Requested : LocationAcquisitionState()
        data object Completed : LocationAcquisitionState()
        data object Cancelled : LocationAcquisitionState()
        data object CancelledAndShownErrorOnce : LocationAcquisitionState()
    }

    // state
    var state: LocationAcquisitionState =
        if (shouldShowLocationResolutionDialog.repository.get() == null) {
            LocationAcquisitionState.Idle
        } else {
            // Any non-null stored value starts past Cancelled, as if the cancelled request's error
            // had already been shown once.
            LocationAcquisitionState.CancelledAndShownErrorOnce
        }

    val screenVisible = MutableLiveData<Boolean>()
    private val acquireRequested = MutableLiveData<Unit>()

    private val acquireLocation = MediatorLiveData<Boolean>()

    /**
     * Attached with observeForever, which ignores lifecycles, so it stays active until onCleared
     * removes it. Property initializers run before init, so it is in place before the sources are
     * wired.
     */
    private val acquireObserver = NonNullObserver(::onAcquireLocation).also { acquireLocation.observeForever(it) }

    val uiEvents: MutableLiveData<Event<LocationAcquisitionUiEvent>> = MutableLiveData()

    init {
        val playServicesAvailable = MutableLiveData<Boolean>()
        val permissionStatus = MutableLiveData<LocationPermissionStatusProvider.LocationPermissionStatus>()

        uj0.h_2.m(
            uj0.n0_2(
                SetValueReference(playServicesAvailable),
                PlayServicesAvailabilityFlow(isGooglePlayServicesAvailable.holder.state()),
            ),
            m3.n_2.a(this),
        )

        val permissionObserver = yi0.i_2(permissionStatus::j, wi0.a_2.e)
        getLocationPermissionState.observeStatus()
            .m(nj0.a_2.c)
            .k(ri0.b_2.a())
            .b(permissionObserver)
        permissionObserver.addTo(disposables)

        locationRepository.addLocationObserver()

        // Combines Play Services availability, permission status, screen visibility and explicit
        // requests. LocationReadyPredicate decides the Boolean passed to onAcquireLocation.
        acquireLocation.mediateFourSources(playServicesAvailable, permissionStatus, screenVisible, acquireRequested, LocationReadyPredicate)
    }

    override fun onCleared() {
        // Without this, the forever observer would keep calling the repository after the view
        // model is gone.
        acquireLocation.removeObserver(acquireObserver)
        disposables.d()
    }

    /**
     * True asks the repository to refresh. False only subscribes under the same id.
     */
    private fun onAcquireLocation(acquire: Boolean) {
        when (acquire) {
            true -> locationRepository.refreshLocation(requestId)
            else -> locationRepository.subscribe(requestId)
        }
    }

    private fun LocationViewModel.addLocationObserver() {
        val locationObserver = yi0.i_2(LocationStateConsumer(this@LocationAcquisitionViewModel), wi0.a_2.e)
        // The status is pushed into this view model through LocationStateConsumer.
        getSharedStatus()
            .m(nj0.a_2.c)
            .k(ri0.b_2.a())
            .b(locationObserver)
        locationObserver.addTo(disposables)
    }
}

/*
 * Decides when to acquire the device location by combining four sources into one Boolean: Play
 * Services availability, permission status, screen visibility and explicit requests. Each change
 * of that Boolean goes to the location repository under one request id per instance. Availability
 * comes from a coroutine flow and permission status from an Rx stream, and both are turned into
 * main-thread LiveData for the mediator. Repository status updates go to LocationStateConsumer,
 * and UI events are exposed for the fragment to show. The forever observer and the Rx
 * subscriptions set up here are released in onCleared.
 */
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
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import play.services.PlayServicesAvailabilityHolder
import app.money.addTo
import java.util.UUID

/**
 * Takes care of location acquisition. The [state] tracks the progress of an acquisition request,
 * including whether the error of a cancelled request was already shown.
 */
class LocationAcquisitionViewModel(
    private val locationRepository: LocationViewModel,
    internal val locationResolutionShownRepository: DateResetPreferences,
    isGooglePlayServicesAvailable: PlayServicesAvailabilityHolder,
    getLocationPermissionState: LocationPermissionStatusProvider,
    shouldShowLocationResolutionDialog: LocationResolutionGate,
) : ViewModel() {
    /**
     * Declared before init because Kotlin runs initializers in declaration order, so the addTo
     * calls in init find it already created.
     */
    private val disposables = CompositeDisposable()
    /**
     * Generated once per instance, so every clearLocation and subscribe call from this view model
     * carries the same id.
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
            /**
             * Uses the same string resources as SettingsChangeUnavailable, so both cases show an
             * identical popup.
             */
            data object MissingLocationPermission : ErrorMessage(
                R.string.location_error_settingsChangeUnavailable_title,
                R.string.location_error_settingsChangeUnavailable_description,
            )
            data object ResolutionRequired : ErrorMessage(
                R.string.location_error_resolutionRequired_title,
                R.string.location_error_resolutionRequired_description,
            )
        }
        // The fragment launches this PendingIntent's IntentSender for a result.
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
        if (shouldShowLocationResolutionDialog.locationResolutionShownRepository.date == null) {
            // Starts Idle when the gate's repository holds no date. Otherwise it starts as if a
            // cancelled request's error had already been shown once.
            LocationAcquisitionState.Idle
        } else {
            LocationAcquisitionState.CancelledAndShownErrorOnce
        }

    /**
     * Written by the fragment: true after onResume, false before onPause.
     */
    val screenVisible = MutableLiveData<Boolean>()
    /**
     * Carries no data; setting any value acts as an acquisition request for the mediator.
     */
    internal val acquireRequested = MutableLiveData<Unit>()

    private val acquireLocation = MediatorLiveData<Boolean>()

    /**
     * observeForever has no lifecycle owner, so this observer stays attached until onCleared
     * removes it. It passes each non-null Boolean from acquireLocation to onAcquireLocation.
     */
    private val acquireObserver = NonNullObserver(::onAcquireLocation).also { acquireLocation.observeForever(it) }

    val uiEvents: MutableLiveData<Event<LocationAcquisitionUiEvent>> = MutableLiveData()

    init {
        // Local holders that turn the flow and the Rx stream into LiveData sources the mediator
        // can watch.
        val playServicesAvailable = MutableLiveData<Boolean>()
        val permissionStatus = MutableLiveData<LocationPermissionStatusProvider.PermissionStatus>()

        // Collected in viewModelScope, which is cancelled when the view model is cleared, ending
        // this collection.
        isGooglePlayServicesAvailable.availabilityFlow
            .onEach(SetValueReference(playServicesAvailable))
            .launchIn(viewModelScope)

        // Work is subscribed on the io scheduler, but delivery must be on the main thread because
        // LiveData.setValue may only be called there.
        getLocationPermissionState.observeStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(permissionStatus::setValue)
            .addTo(disposables)

        // Starts listening to the repository's shared status; see addLocationObserver.
        locationRepository.addLocationObserver()

        // Feeds the four sources and LocationReadyPredicate into acquireLocation, whose values
        // reach onAcquireLocation through acquireObserver.
        acquireLocation.mediateFourSources(playServicesAvailable, permissionStatus, screenVisible, acquireRequested, LocationReadyPredicate)
    }

    override fun onCleared() {
        // Pairs with the observeForever call made when acquireObserver was created.
        acquireLocation.removeObserver(acquireObserver)
        // clear disposes both Rx subscriptions but leaves the CompositeDisposable reusable, unlike
        // dispose.
        disposables.clear()
    }

    /**
     * acquire is the mediator's combined value. Either branch sends requestId, so the repository
     * sees one id for this view model.
     */
    private fun onAcquireLocation(acquire: Boolean) {
        when (acquire) {
            true -> locationRepository.clearLocation(requestId)
            else -> locationRepository.subscribe(requestId)
        }
    }

    /**
     * An extension on the repository type, so sharedStatus refers to the repository.
     * LocationStateConsumer is given this view model, not the repository, as its target, and
     * receives updates on the main thread.
     */
    private fun LocationViewModel.addLocationObserver() {
        sharedStatus
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LocationStateConsumer(this@LocationAcquisitionViewModel))
            .addTo(disposables)
    }
}

/*
 * Drives a permission consent screen. On creation it marks a request in progress in preferences,
 * fetches consent versions to decide which location, notification and marketing switches to show,
 * and publishes the result as ViewState through LiveData. The UI edits switches through
 * updateState, which keeps the select-all switch in step with the others. Completing the screen
 * runs requestSystemPermissions, then continueAfterPermissions, which may save the marketing
 * choice before proceedToApp emits the navigation effect. All Rx subscriptions go into one
 * CompositeDisposable that is disposed in onCleared.
 */
package io.jallalio.neptune.feature.customer.permissions.scene

import analytics.Analytics
import android.annotation.SuppressLint
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.consent.MarketingEnabledMapper
import app.consent.PermissionRequestPolicy
import app.consent.MarketingPermissionUpdateMapper
import app.consent.PermissionRequestMapper
import app.consent.MarketingPermissionUpdater
import app.util.event.Event
import io.jallalio.neptune.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import app.result2.MessageResult
import app.permission.PermissionType
import app.permissions2.FineLocationPermissionChecker
import app.permissions2.NotificationPermissionChecker
import app.permission.constants.PermissionConstants
import app.popup2.PopupController
import app.preferences.CommonPreferences
import app.money.addTo
import app.action2.Action2

class PermissionRequestViewModel(
    private val appPreferences: CommonPreferences,
    internal val analyticsHelper: Analytics,
    private val popupRepository: PopupController,
    getPermissionsToRequest: PermissionRequestPolicy,
    private val updateMarketingPermissions: MarketingPermissionUpdater,
    internal val checkLocationPermissionGranted: FineLocationPermissionChecker,
    internal val checkNotificationPermissionGranted: NotificationPermissionChecker,
) : ViewModel() {

    /**
     * The init block assigns this before anything else, so continueAfterPermissions can read
     * viewState.value with !!.
     */
    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = _viewState

    private val _viewEffects = MutableLiveData<Event<ViewEffect>>()
    val viewEffects: MutableLiveData<Event<ViewEffect>>
        get() = _viewEffects

    private val disposables = CompositeDisposable()
    var isPermissionCheckPending: Boolean = false

    init {
        // Set true here and cleared only in proceedToApp, so it stays true for as long as the user
        // has not finished this screen.
        appPreferences.putBoolean(PermissionConstants.requestInProgress, true)
        // Until the fetch returns, all switches are hidden, the complete button is disabled and
        // progress is shown.
        _viewState.value = ViewState(
            selectAllServices = SwitchState.Hidden,
            location = SwitchState.Hidden,
            notification = SwitchState.Hidden,
            marketingSwitch = SwitchState.Hidden,
            completeButtonState = CompleteButtonState.Disabled,
            isInProgress = true
        )
        // Errors from the fetch or the mapper count as marketing not enabled (false), so the
        // permission mapping still runs and the screen leaves its loading state.
        getPermissionsToRequest.customerConsentRepository.fetchConsentVersions()
            .map(MarketingEnabledMapper)
            .onErrorReturn { false }
            .map(PermissionRequestMapper(getPermissionsToRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (shouldRequestLocation, shouldRequestNotification, shouldRequestMarketing) ->
                _viewState.value = ViewState(
                    // The "select all" switch is only offered when more than one permission is requested
                    selectAllServices =
                    if (listOf(shouldRequestLocation, shouldRequestNotification, shouldRequestMarketing).count { it } > 1) {
                        // Example: with location and notification requested but not marketing, the
                        // count is 2, so select-all is shown as Declined.
                        SwitchState.Visible.Declined
                    } else {
                      SwitchState.Hidden
                    },
                    location = if (shouldRequestLocation) SwitchState.Visible.Declined else SwitchState.Hidden,
                    notification = if (shouldRequestNotification) SwitchState.Visible.Declined else SwitchState.Hidden,
                    marketingSwitch = if (shouldRequestMarketing) SwitchState.Visible.Declined else SwitchState.Hidden,
                    completeButtonState = CompleteButtonState.Idle,
                    isInProgress = false
                )
            }
            .addTo(disposables)
    }

    override fun onCleared() = disposables.dispose()

    @SuppressLint("NewApi")
    fun requestSystemPermissions() {
        // A set avoids duplicates. An accepted location switch adds both the coarse and the fine
        // permission.
        val permissionsToRequest = mutableSetOf<PermissionType>()
        viewState.value?.let { viewState ->
            if (viewState.location is SwitchState.Visible.Accepted) {
                permissionsToRequest += PermissionType.CoarseLocation
                permissionsToRequest += PermissionType.FineLocation
            }
            // On versions before TIRAMISU an accepted notification switch adds nothing, so only
            // location may be requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (viewState.notification is SwitchState.Visible.Accepted) {
                    permissionsToRequest += PermissionType.Notification
                }
            }
        }
        // Example: if only marketing is shown and accepted, the set is empty, so the flow goes
        // straight to saving the marketing choice with no system dialog.
        if (permissionsToRequest.isEmpty()) {
            continueAfterPermissions()
        } else {
            _viewEffects.value = Event(ViewEffect.RequestSystemPermissions(permissionsToRequest))
        }
    }

    fun continueAfterPermissions() {
        val marketingSwitch = viewState.value!!.marketingSwitch
        if (marketingSwitch is SwitchState.Visible) {
            // A hidden marketing switch skips the consent update. A visible one saves its current
            // position, with Accepted as true and Declined as false.
            updateMarketingPermission(marketingSwitch is SwitchState.Visible.Accepted)
        } else {
            proceedToApp(false)
        }
    }

    /**
     * Unlike continueAfterPermissions, this saves a visible marketing switch as false whatever its
     * current position.
     */
    fun handleNoMarketingChoice() {
        if (viewState.value?.marketingSwitch is SwitchState.Visible) {
            updateMarketingPermission(false)
        } else {
            proceedToApp(false)
        }
    }

    fun updateState(updater: (ViewState) -> ViewState?) {
        // If there is no current state, or the updater returns null, the LiveData value becomes
        // null.
        _viewState.value = viewState.value?.let(updater)?.let { viewState ->
            val allServices = listOf(
                viewState.location,
                viewState.notification,
                viewState.marketingSwitch
            )
            // Hidden switches are ignored, and all() on an empty list is true. Example: location
            // Accepted, notification Hidden and marketing Declined gives false.
            val allServicesToggled = allServices.filterIsInstance<SwitchState.Visible>().all { it is SwitchState.Visible.Accepted }
            // The select-all switch is recomputed after every edit, so toggling a single switch
            // keeps select-all consistent with the others.
            viewState.copy(selectAllServices = viewState.selectAllServices.withAcceptance(allServicesToggled))
        }
    }

    fun updateMarketingPermission(updateValue: Boolean) {
        // Consent versions are fetched again here, and the mapper then performs the actual update.
        updateMarketingPermissions.customerConsentRepository.fetchConsentVersions()
            .flatMap(MarketingPermissionUpdateMapper(updateMarketingPermissions, updateValue))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Progress is shown when the subscription starts. doFinally resets it after
                // success or error, or when the subscription is disposed.
                _viewState.value = _viewState.value?.copy(completeButtonState = CompleteButtonState.InProgress, isInProgress = true)
            }
            .doFinally {
                _viewState.value = _viewState.value?.copy(completeButtonState = CompleteButtonState.Idle, isInProgress = false)
            }
            .subscribe(
                { outcome ->
                    when (outcome) {
                        is MarketingPermissionUpdater.UpdateMarketingPermissionsOutcome.Success -> {
                            Logger.info("Updated marketing permission")
                            proceedToApp(false)
                        }
                        // A failed update still lets the user into the app, but with the error
                        // popup shown.
                        MarketingPermissionUpdater.UpdateMarketingPermissionsOutcome.Error -> {
                            Logger.warn("Failed to update marketing permission")
                            proceedToApp(true)
                        }
                    }
                },
                {
                    if (it != null) {
                        Logger.error(it, "Failed to update marketing permission")
                    } else {
                        Logger.warn("Failed to update marketing permission")
                    }
                    // Thrown errors are handled the same way as an Error outcome: the user
                    // proceeds, with the popup.
                    proceedToApp(true)
                }
            )
            .addTo(disposables)
    }

    fun proceedToApp(showErrorDialog: Boolean) {
        appPreferences.putBoolean(PermissionConstants.requestInProgress, false)
        // The completion event is tracked on every call, whether or not the marketing save
        // succeeded.
        analyticsHelper.trackEvent(Action2.ActionPermissionRequestCompleted)
        if (showErrorDialog) {
            popupRepository.showPopup(
                MessageResult.Error(
                    titleRes = R.string.permissionRequest_marketing_error_title,
                    descriptionRes = R.string.permissionRequest_marketing_error_description
                )
            )
        }
        // This is emitted on every call. The effect handler turns it into navigation to the main
        // destination that clears the back stack.
        _viewEffects.value = Event(ViewEffect.ProceedToAppEntry)
    }

    /**
     * Carried as the source of the two reminder effects.
     */
    enum class ExitReason { Completion, Cancellation }

    data class ViewState(
        val selectAllServices: SwitchState,
        val location: SwitchState,
        val notification: SwitchState,
        val marketingSwitch: SwitchState,
        val completeButtonState: CompleteButtonState,
        val isInProgress: Boolean
    )

    /**
     * Hidden marks a permission that is not being requested. The two Visible states record the
     * user's choice.
     */
    sealed class SwitchState {

        // Hidden switches stay hidden; visible ones follow the given acceptance
        fun withAcceptance(toggled: Boolean): SwitchState = if (toggled) {
            // Example: withAcceptance(true) on Declined gives Accepted, while on Hidden it gives
            // Hidden.
            if (this !is Hidden) Visible.Accepted else this
        } else {
            if (this !is Hidden) Visible.Declined else this
        }

        sealed class Visible : SwitchState() {
            data object Accepted : Visible()
            data object Declined : Visible()
        }

        data object Hidden : SwitchState()
    }

    /**
     * Disabled appears only in the initial state before the fetch completes. Idle follows it, and
     * InProgress lasts while a marketing update runs.
     */
    sealed class CompleteButtonState {
        data object Disabled : CompleteButtonState()
        data object Idle : CompleteButtonState()
        data object InProgress : CompleteButtonState()
    }

    sealed class ViewEffect {
        data object ProceedToAppEntry : ViewEffect()
        /**
         * The permissions are built in requestSystemPermissions from the accepted switches and are
         * never empty when emitted.
         */
        data class RequestSystemPermissions(val permissions: Set<PermissionType>) : ViewEffect()
        data class ShowPermissionReminder(val source: ExitReason) : ViewEffect()
        data class ShowNoMarketingPermissionReminder(val source: ExitReason) : ViewEffect()
    }
}

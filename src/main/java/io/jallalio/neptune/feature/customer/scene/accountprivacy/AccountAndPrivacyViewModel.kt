/*
 * Holds the account-and-privacy screen's state and turns its inputs into ViewState values and
 * one-shot ViewActions. The location and notification observers in this package write their fields
 * and then call emitLoadedState. That method publishes Loaded only when those two fields and
 * marketingPermissions are all non-null. Marketing toggles are updated optimistically: the new
 * values appear in state at once and are sent to the backend, and a failure restores the earlier
 * values and asks the view to reset its switches. Each backend subscription goes into one
 * CompositeDisposable, which is disposed in onCleared.
 */
package io.jallalio.neptune.feature.customer.scene.accountprivacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.event.Event
import customer.profile.AccountDeletion
import app.money.addTo
import analytics.Analytics
import io.jallalio.neptune.feature.customer.client.model.MarketingPermissions
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import app.config.SettingsReader
import app.permissions2.LocationPermissionStatusProvider
import app.permissions2.NotificationPermissionStatusHolder
import app.customer.CustomerConsentRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import customer.flags.CustomerFlags

class AccountAndPrivacyViewModel(
    internal val analyticsHelper: Analytics,
    private val configProvider: SettingsReader,
    internal val customerConsentRepository: CustomerConsentRepository,
    internal val getLocationPermissionState: LocationPermissionStatusProvider,
    internal val getNotificationPermissionState: NotificationPermissionStatusHolder,
    internal val deleteCustomerProfile: AccountDeletion
) : ViewModel() {

    /**
     * These are the inputs for Loaded. Each stays null until it is first set, and while any of
     * them is null, emitLoadedState leaves the state untouched.
     */
    var locationPermissionState: PermissionState.Toggleable? = null
    var notificationPermissionState: PermissionState? = null
    var marketingPermissions: MarketingPermissions? = null

    /**
     * Disposing these subscriptions in onCleared stops backend callbacks from writing state after
     * the model is cleared.
     */
    internal val disposables = CompositeDisposable()

    /**
     * setValue on either LiveData must run on the main thread, which is why the backend result is
     * observed on the main scheduler.
     */
    val state = MutableLiveData<ViewState>()
    val actions = MutableLiveData<Event<ViewAction>>()

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Rebuilds Loaded from the cached inputs before asking for the error dialog, so a Loading
     * state is replaced when all inputs are present. A null throwable is logged as a warning
     * without a stack trace.
     */
    fun onDeleteAccountError(delete: Throwable?) {
        emitLoadedState()
        delete?.let {
            Logger.error(delete, "Error while trying to delete account and sign out.")
        } ?: Logger.warning("Error while trying to delete account and sign out.")
        actions.setValue(Event(ViewAction.ShowDeleteAccountError))
    }

    fun updateMarketingPermissions(updatedFields: (MarketingPermissions) -> MarketingPermissions) {
        // This needs a Loaded state with non-null marketingPermissions. Otherwise nothing is
        // changed or sent, and the view is only told to show an error and reset its toggles.
        val newMarketingPermissions = (state.value as? ViewState.Loaded)?.marketingPermissions?.let(updatedFields) ?: run {
            actions.setValue(Event(ViewAction.ShowErrorAndResetMarketingPermissionToggles))
            return
        }

        // Read before setValue so it can be used for rollback. For example, if updatedFields turns
        // email from true to false, the state shows false at once, and an Error result or a failed
        // call puts true back.
        val previousMarketingPermissions = (state.value as? ViewState.Loaded)?.marketingPermissions

        // Update view state with new marketing permission field values
        state.setValue((state.value as? ViewState.Loaded)?.copy(
            marketingPermissions = newMarketingPermissions
        ))

        // Update backend marketing permission fields with new values
        val body = UpdateMarketingPermissionsRequest(
            isEmail = newMarketingPermissions.email,
            isPushNotification = newMarketingPermissions.pushNotification,
            isTextMessage = newMarketingPermissions.textMessage,
            isAdvertisement = newMarketingPermissions.advertisement,
            version = newMarketingPermissions.acceptedVersion,
            lastRequestForMarketingPermissionDate = newMarketingPermissions.lastRequestForMarketingPermissionDate
        )

        // The view state already shows the new values; a backend Error or a failed call rolls that
        // state back and tells the view to reset its toggles.
        customerConsentRepository.updateMarketingPermissionsAsync(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A result that is neither Success nor Error is ignored, so the optimistic values
                // stay in place.
                if (it is UpdateMarketingPermissionsResult.Success) {
                    Logger.debug("Updated MarketingPermissions from backend: $it")
                } else if (it is UpdateMarketingPermissionsResult.Error) {
                    Logger.warning("Failed to update marketing permissions")
                    onMarketingPermissionsUpdateFailed(previousMarketingPermissions)
                }
            }, { error ->
                error?.let {
                    Logger.error(error, "Failed to update marketing permissions")
                } ?: Logger.warning("Failed to update marketing permissions")
                onMarketingPermissionsUpdateFailed(previousMarketingPermissions)
            })
            .addTo(disposables)
    }

    /**
     * Restores the previous values only while the state is still Loaded, but the reset action is
     * sent in every case.
     */
    private fun onMarketingPermissionsUpdateFailed(previous: MarketingPermissions?) {
        (state.value as? ViewState.Loaded)?.let {
            state.setValue(it.copy(marketingPermissions = previous))
        }
        actions.setValue(Event(ViewAction.ShowErrorAndResetMarketingPermissionToggles))
    }

    /**
     * Each early return leaves the state unchanged. Marketing values come from the cached field,
     * not from the current state, so this call replaces anything updateMarketingPermissions put
     * into state. The analytics setting and the account-deletion flag are read again on every
     * call.
     */
    fun emitLoadedState() {
        val locationPermissionState = locationPermissionState ?: return
        val notificationPermissionState = notificationPermissionState ?: return
        val newMarketingPermissions = marketingPermissions ?: return

        val analyticsEnabled = analyticsHelper.isEnabled
        val showAccountDeletion = configProvider.readValue(CustomerFlags.accountDeletionEnabled)

        state.setValue(ViewState.Loaded(
            locationPermissionState,
            notificationPermissionState,
            analyticsEnabled,
            newMarketingPermissions,
            showAccountDeletion
        ))
    }

    sealed class ViewAction {

        data object ShowAccountDeletionDialog : ViewAction()
        data object ShowDeactivateAnalyticsDialog : ViewAction()
        data object ShowDeleteAccountError : ViewAction()

        data object OpenAppSettings : ViewAction()

        data object RestartApp : ViewAction()

        data object ShowErrorAndResetMarketingPermissionToggles : ViewAction()
    }

    sealed class ViewState {

        data object Loading : ViewState()

        data class Loaded(
            val locationPermissionState: PermissionState,
            val notificationPermissionState: PermissionState,
            val analyticsEnabled: Boolean,
            val marketingPermissions: MarketingPermissions?,
            val showAccountDeletion: Boolean
        ) : ViewState() {
            override fun isAnalyticsEnabled(): Boolean = analyticsEnabled
        }

        /**
         * Loading, and any state that does not override this, reports analytics as disabled.
         */
        open fun isAnalyticsEnabled(): Boolean = false
    }

    /**
     * locationPermissionState is typed Toggleable, so when emitLoadedState builds Loaded, only the
     * notification state can hold Hidden.
     */
    sealed interface PermissionState {
        sealed interface Toggleable : PermissionState {
            data object Enabled : Toggleable
            data object Disabled : Toggleable
        }

        data object Hidden : PermissionState
    }
}

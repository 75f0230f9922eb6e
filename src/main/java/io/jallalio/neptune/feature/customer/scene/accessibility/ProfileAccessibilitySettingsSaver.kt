/*
 * Writes the view state's accessibility switches into the customer profile: the cached profile is
 * copied with three booleans and sent to the repository, and the outcome is reported back to the
 * view model.
 */
package io.jallalio.neptune.feature.customer.scene.accessibility

import app.util.event.Event
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.Action
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.SwitchState
import io.reactivex.rxjava3.schedulers.Schedulers
import profile.UpdateCustomerProfileResultConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.money.clearAndAdd
import io.reactivex.rxjava3.functions.Consumer

internal class ProfileAccessibilitySettingsSaver(
    private val viewModel: ProfileAccessibilitySettingsViewModel,
) : Consumer<ProfileAccessibilitySettingsViewModel.ViewState> {
    override fun accept(viewState: ProfileAccessibilitySettingsViewModel.ViewState) {
        val customerProfile = viewModel.customerProfile
        // With no profile loaded there is nothing to copy, so the screen gets an error event and
        // no update is sent.
        if (customerProfile == null) {
            viewModel.navigationLiveData.value = Event(Action.ShowError)
        } else {
            // Only Decided.Accepted counts as true, so any other switch state, undecided included,
            // is saved as false.
            val visualImpairment = viewState.visualImpairmentSwitchState is SwitchState.Decided.Accepted
            val extendedWalkingTime = viewState.extendedWalkingTimeSwitchState is SwitchState.Decided.Accepted
            val wheelchairAccess = viewState.wheelchairAccessSwitchState is SwitchState.Decided.Accepted

            val profile = customerProfile.copy(
                hasVisualImpairment = visualImpairment,
                extendedWalkingTime = extendedWalkingTime,
                wheelchairAccess = wheelchairAccess
            )

            // The update runs on the io scheduler and delivers on the main thread, where the
            // result consumer handles success and onUpdateError handles failure; the subscription
            // is handed to clearAndAdd with updateDisposables.
            viewModel.customerProfileRepository
                .updateProfile(profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    UpdateCustomerProfileResultConsumer(
                        viewModel,
                    ),
                    Consumer(viewModel::onUpdateError),
                ).clearAndAdd(viewModel.updateDisposables)
        }
    }
}

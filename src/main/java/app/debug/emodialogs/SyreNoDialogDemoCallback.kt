/*
 * Turns an input-dialog success-popup action into an onSubmit call, passing its title first and
 * its description second.
 */
package app.debug.emodialogs

import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo.SyreNoDialogDemoViewModel

class SyreNoDialogDemoCallback(val onSubmit: (String, String) -> Unit) :
    (SyreNoDialogDemoViewModel.ViewAction.ShowSuccessPopup) -> Unit {
    override operator fun invoke(state: SyreNoDialogDemoViewModel.ViewAction.ShowSuccessPopup) {
        onSubmit(state.title, state.description)
    }
}

/*
 * Turns an options-dialog success-popup action into an onSubmit call, passing its title first and
 * its description second.
 */
package app.debug.emodialogs

import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emooptionsdialogdemo.EmoOptionsDialogDemoViewModel

class EmoOptionsDialogDemoCallback(
    val onSubmit: (String, String) -> Unit
) : (EmoOptionsDialogDemoViewModel.ViewAction.ShowSuccessPopup) -> Unit {
    override operator fun invoke(action: EmoOptionsDialogDemoViewModel.ViewAction.ShowSuccessPopup) {
        onSubmit(action.title, action.description)
    }
}

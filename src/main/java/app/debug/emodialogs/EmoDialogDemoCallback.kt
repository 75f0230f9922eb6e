/*
 * Turns a success-popup action into a call to onSubmit, passing its title first and its
 * description second.
 */
package app.debug.emodialogs

import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emodialogdemo.EmoDialogDemoViewModel

class EmoDialogDemoCallback(val onSubmit: (String, String) -> Unit) :
    (EmoDialogDemoViewModel.ViewAction.ShowSuccessPopup) -> Unit {
    override operator fun invoke(state: EmoDialogDemoViewModel.ViewAction.ShowSuccessPopup) {
        onSubmit(state.title, state.description)
    }
}

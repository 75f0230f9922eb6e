/*
 * Turns an illustration-dialog success-popup action into an onSubmit call, passing its title first
 * and its description second.
 */
package app.debug.emodialogs

import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoillustrationdialogdemo.EmoIllustrationDialogDemoViewModel

class EmoIllustrationDialogDemoCallback(val onSubmit: (String, String) -> Unit) :
    (EmoIllustrationDialogDemoViewModel.ViewAction.ShowSuccessPopup) -> Unit {
    override operator fun invoke(state: EmoIllustrationDialogDemoViewModel.ViewAction.ShowSuccessPopup) {
        onSubmit(state.title, state.description)
    }
}

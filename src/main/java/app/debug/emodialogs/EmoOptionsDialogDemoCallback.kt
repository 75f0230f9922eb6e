package app.debug.emodialogs

import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emooptionsdialogdemo.EmoOptionsDialogDemoViewModel

class EmoOptionsDialogDemoCallback(
    val onSubmit: (String, String) -> Unit
) : (EmoOptionsDialogDemoViewModel.ViewAction.ShowSuccessPopupAction) -> Unit {
    /**
     * Forwards title first and description second. onSubmit must expect this order.
     */
    override operator fun invoke(action: EmoOptionsDialogDemoViewModel.ViewAction.ShowSuccessPopupAction) {
        onSubmit(action.title, action.description)
    }
}

/*
 * Turns a popup success action into an onSubmit call, passing its title first and its description
 * second.
 */
package app.debug.emodialogs

import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emopopupdemo.EmoPopupDemoViewModel

class EmoPopupDemoCallback(val onSubmit: (String, String) -> Unit) :
    (EmoPopupDemoViewModel.ViewAction.ShowSuccessPopup) -> Unit {
    override operator fun invoke(state: EmoPopupDemoViewModel.ViewAction.ShowSuccessPopup) {
        onSubmit(state.title, state.description)
    }
}

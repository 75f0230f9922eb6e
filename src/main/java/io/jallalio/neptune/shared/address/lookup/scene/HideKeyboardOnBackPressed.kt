package io.jallalio.neptune.shared.address.lookup.scene

import androidx.activity.OnBackPressedCallback

/**
 * Hides the keyboard when back is pressed
 */
internal class HideKeyboardOnBackPressed(private val scene: AddressLookupDialog) : (OnBackPressedCallback) -> Unit {
    /**
     * The callback argument is ignored; a back press only cancels input focus.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        scene.softInputUtil.cancelFocus()
    }
}

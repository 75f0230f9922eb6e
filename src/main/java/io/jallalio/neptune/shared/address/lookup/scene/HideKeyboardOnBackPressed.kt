package g70

import androidx.activity.OnBackPressedCallback
import io.jallalio.neptune.shared.address.lookup.scene.AddressLookupDialog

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

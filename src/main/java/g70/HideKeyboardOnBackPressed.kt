package g70

import androidx.activity.r_2
import io.jallalio.neptune.shared.address.lookup.scene.AddressLookupDialog

/**
 * Hides the keyboard when back is pressed
 */
internal class HideKeyboardOnBackPressed(private val scene: AddressLookupDialog) : (r_2) -> Unit {
    /**
     * The callback argument is ignored; a back press only cancels input focus.
     */
    override fun invoke(callback: r_2) {
        scene.softInputUtil.cancelFocus()
    }
}

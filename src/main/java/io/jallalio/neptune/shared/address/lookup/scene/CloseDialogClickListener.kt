package io.jallalio.neptune.shared.address.lookup.scene

import android.view.View
import androidx.activity.ComponentDialog

/**
 * An [View.OnClickListener] for the close button which emits the correct result before dismissing.
 */
internal class CloseDialogClickListener(
    private val scene: AddressLookupDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(AddressLookupDialog) {
            // Set before the back press so the dialog closes with Canceled; without a dialog
            // nothing is dispatched.
            scene.result = AddressLookupDialog.DialogResult.Canceled
            scene.dialog?.let {
                (it as ComponentDialog).onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}

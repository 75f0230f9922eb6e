/*
 * Handles a click either as the positive button of an IllustrationDialog (action 0) or, for any
 * other action, as a drawer request to open the legal terms.
 */
package app.syreno

import android.view.View
import androidx.fragment.app.Fragment
import app.syreno.IllustrationDialog.DialogResult
import app.navigation.Destination
import io.jallalio.neptune.scene.navigation.DrawerFragment

class DrawerActionClickListener(val fragment: Fragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> { (fragment as IllustrationDialog).result = DialogResult.PositiveButtonPressed; fragment.dismissAllowingStateLoss() }
            else -> with((fragment as DrawerFragment).viewModel) {
                navigateToObveTec(Destination.LegalTerms)
            }
        }
    }
}

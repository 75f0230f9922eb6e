/*
 * Handles a click for one of two fragments, chosen by theFk. With 0 it submits the dialog's text
 * as the result and dismisses the input dialog. With any other value it navigates up one level
 * from the renewal fragment.
 */
package app.syreno

import android.view.View
import androidx.fragment.app.Fragment
import io.jallalio.neptune.feature.customer.scene.disabilitystatusrenewal.ObdeNexRenewalFragment
import androidx.navigation.fragment.NavHostFragment

class FragmentClickListener(
    private val fragment: Fragment,
    val theFk: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 requires an InputDialogFragment. Any other value requires a
        // ObdeNexRenewalFragment, or the cast throws ClassCastException.
        when (theFk) {
            0 -> with(fragment as InputDialogFragment) {
                // The text is read at click time, so the submitted value is whatever the field
                // holds then, possibly an empty string.
                state = InputDialogFragment.Result.InputSubmitted(binding.textInput.getInput().text.toString())
                dismissAllowingStateLoss()
            }
            else -> with(fragment as ObdeNexRenewalFragment) {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }
}

/*
 * Forwards a click to the host activity's back dispatcher, the same way a system back press would.
 */
package app.customer.phone

import android.view.View
import io.jallalio.neptune.shared.customer.phone.number.scene.CountrySelectorFragment

/** Navigates back when the view is clicked. **/
internal class BackClickListener(private val fragment: CountrySelectorFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // requireActivity throws if the fragment is detached when the click arrives.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

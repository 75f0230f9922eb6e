/*
 * A click listener that moves the captured legal fragment to the software licenses screen using an
 * argument-free navigation action.
 */
package app.legal.listeners

import android.view.View
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.legal.scene.legal.LegalFragment
import navigation2.navigateIfCurrentDestination
import androidx.navigation.ActionOnlyNavDirections

class SoftwareLicensesClickListener(val fragment: LegalFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The navigation goes through navigateIfCurrentDestination rather than calling the nav
        // controller directly.
        fragment.navigateIfCurrentDestination(ActionOnlyNavDirections(R.id.navigate_to_softwareLicensesFragment))
    }
}

/*
 * Click listener that navigates up from the change-name fragment through its host's navigation
 * controller, whichever view was clicked.
 */
package profile.changename.listeners

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import io.jallalio.neptune.feature.customer.scene.changename.ProfileChangeNameFragment

class ChangeNameBackClickListener(val fragment: ProfileChangeNameFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}

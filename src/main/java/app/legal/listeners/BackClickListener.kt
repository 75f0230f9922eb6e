/*
 * A click listener that pops the back stack of the nav controller found for the captured legal
 * fragment; the clicked view is not used.
 */
package app.legal.listeners

import android.view.View
import io.jallalio.neptune.feature.legal.scene.legal.LegalFragment
import androidx.navigation.fragment.NavHostFragment

class BackClickListener(val fragment: LegalFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}

/*
 * Handles a click on any view, ignoring which one, by asking the drawer fragment's view model to
 * navigate to the debug menu destination.
 */
package app.navigation.drawer

import android.view.View
import app.navigation.Destination
import io.jallalio.neptune.scene.navigation.DrawerFragment

class DrawerFragmentClickListener(private val fragment: DrawerFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.apply {
            navigateToObveTec(Destination.DebugMenu)
        }
    }
}

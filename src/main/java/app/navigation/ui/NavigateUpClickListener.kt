package app.navigation.ui

import android.view.View
import androidx.navigation.NavController

class NavigateUpClickListener(
    private val navController: NavController,
    private val configuration: AppBarConfiguration
) : View.OnClickListener {

    /**
     * Each tap on the toolbar's navigation button asks the controller to go up one level.
     */
    override fun onClick(v: View) {
        // the current destination is read, its value is not used
        navController.currentDestination
        navController.navigateUp()
    }
}

/*
 * Sets up the loyalty navigation graph when the activity is created. Whether back navigation
 * should close loyalty is read from the launching intent and passed to the graph as a start
 * argument.
 */
package io.jallalio.neptune.feature.loyalty.scene

import android.os.Bundle
import app.activity.BaseActivity
import io.jallalio.neptune.R
import app.loyalty5.LoyaltyOverviewArgs
import navigationutil.ViewBindings

class LoyaltyActivity : BaseActivity(0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives false, so a plain launch does not close loyalty on back.
        val args = LoyaltyOverviewArgs(
            isBackNavigationClosingLoyalty = intent.getBooleanExtra("loyaltyBackNavigation", false)
        )
        val controller = ViewBindings.findNavController(this)
        val graph = Bundle().apply {
            putBoolean("isBackNavigationClosingLoyalty", args.isBackNavigationClosingLoyalty)
            // The first-mission-completion flag is always started as false from this activity.
            putBoolean("loyaltyOverviewShowFirstMissionCompletion", false)
        }
        controller.setGraph(controller.navInflater.inflate(R.navigation.loyalty_nav_graph), graph)
        // Once the graph is set, later reads of this intent's extra get the false default.
        intent?.removeExtra("loyaltyBackNavigation")
    }
}

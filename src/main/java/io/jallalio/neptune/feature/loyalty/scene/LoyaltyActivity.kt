package io.jallalio.neptune.feature.loyalty.scene

import android.os.Bundle
import app.activity.BaseActivity
import io.jallalio.neptune.R
import app.loyalty5.LoyaltyOverviewArgs
import navigationutil.ViewBindings
import util.resources.p0_2

class LoyaltyActivity : BaseActivity(0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra means false, so back navigation does not close loyalty by default.
        val args = LoyaltyOverviewArgs(
            isBackNavigationClosingLoyalty = intent.getBooleanExtra("loyaltyBackNavigation", false)
        )
        val controller = ViewBindings.findNavController(this)
        val graph = Bundle().apply {
            putBoolean("isBackNavigationClosingLoyalty", args.isBackNavigationClosingLoyalty)
            // Entering from this activity never shows the first mission completion.
            putBoolean("loyaltyOverviewShowFirstMissionCompletion", false)
        }
        controller.D((controller.C.value as p0_2).b(R.navigation.loyalty_nav_graph), graph)
        // Removed once read, so later reads of this intent get the default false.
        intent?.removeExtra("loyaltyBackNavigation")
    }
}

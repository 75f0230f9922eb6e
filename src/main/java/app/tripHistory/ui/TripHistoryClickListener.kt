package app.tripHistory.ui

import android.view.View
import app.lordeto.hideAllFullScreenLoaders
import app.navigation.FragmentNavigation
import io.jallalio.neptune.feature.trip.history.ui.TripHistoryFragment

class TripHistoryClickListener(private val fragment: TripHistoryFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Loaders are hidden only while navigation from this fragment is in progress. Otherwise
        // the click does nothing.
        if (FragmentNavigation.from(fragment).isNavigationInProgress()) {
            hideAllFullScreenLoaders(fragment.requireActivity())
        }
    }

}

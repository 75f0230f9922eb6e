package app.tripHistory.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.lordeto.hideAllFullScreenLoaders
import io.jallalio.neptune.feature.trip.history.ui.TripHistoryFragment

class TripHistoryClickListener(private val fragment: TripHistoryFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Navigates up; loaders are hidden only when that navigation happened. Otherwise the
        // click does nothing more.
        if (NavHostFragment.findNavController(fragment).navigateUp()) {
            fragment.requireActivity().hideAllFullScreenLoaders()
        }
    }

}

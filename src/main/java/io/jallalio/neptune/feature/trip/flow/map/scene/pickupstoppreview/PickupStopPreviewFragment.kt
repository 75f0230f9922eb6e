/*
 * Hosts the pickup stop preview as a Compose screen inside a fragment and connects the screen's
 * two navigation requests to the Navigation component's controller. Status bar styling is applied
 * in onCreate, before any view is built.
 */
package io.jallalio.neptune.feature.trip.flow.map.scene.pickupstoppreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity.BaseFragment
import androidx.navigation.fragment.findNavController
import compose.fragment.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import ui.statusbar.applyStatusBarStyling

@AndroidEntryPoint
class PickupStopPreviewFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        // Up follows the navigation graph's up behaviour, while back pops the top back stack
        // entry.
        PickupStopPreviewRoute(
            onNavigateUp = { findNavController().navigateUp() },
            onNavigateBack = { findNavController().popBackStack() },
        )
    }
}

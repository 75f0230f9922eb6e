package app.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import io.jallalio.neptune.feature.trip.flow.map.scene.mapzoom.TripMapZoomViewModel

internal class TripMapZoomFragment : HiltFragment() {
    /**
     * Scoped to this fragment by viewModels() and created lazily on first access.
     */
    private val viewModel: TripMapZoomViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches the lazy delegate so the view model is created here
        viewModel
    }

}

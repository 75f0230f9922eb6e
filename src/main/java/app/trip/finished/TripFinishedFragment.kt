/*
 * Shows the close layout bound to a TripCloseViewModel; the binding is set up in onViewCreated,
 * once the view exists.
 */
package app.trip.finished

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.activity.BaseFragment
import app.animation.createViewBindingWithBinder
import closebinding.TripCloseFragmentBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.close.scene.TripCloseViewModel

/**
 * The trip sheet's sticky bottom after drop-off: the close button of the finished trip.
 */
class TripFinishedFragment : BaseFragment(R.layout.trip_close_fragment) {

    private val viewModel: TripCloseViewModel by viewModels()

    private val binding by createViewBindingWithBinder(TripCloseFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // With the view's lifecycle owner, LiveData in the layout's expressions is observed only
        // while the view exists, not for the fragment's longer life.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}

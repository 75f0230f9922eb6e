/*
 * Shows the trip price reductions state: once the view is created, the fragment gives its view
 * model to the data binding and ties the binding to the view lifecycle.
 */
package ui.pelbevo.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.animation.createViewBindingWithBinder
import app.binding.pelbevo.TripPriceReductionsBinding
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductionsstate.TripPriceReductionsStateViewModel

internal class TripPriceReductionsStateFragment : ActionHandler() {

    private val binding: TripPriceReductionsBinding by createViewBindingWithBinder(
        TripPriceReductionsBinding::bind
    )
    private val viewModel: TripPriceReductionsStateViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // Using viewLifecycleOwner stops observed data from updating the binding after the view is
        // destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
    }
}

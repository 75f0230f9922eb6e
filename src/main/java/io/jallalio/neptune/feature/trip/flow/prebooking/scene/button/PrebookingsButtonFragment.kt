/*
 * Shows or hides a prebookings button from view-model state, and runs the injected navigation
 * callback when the view model emits a request to show the list. onViewCreated first attaches the
 * view model to the data-binding layout. It then pads the root for system insets. Last, it
 * observes the state and events LiveData with the view lifecycle, so observers stop when the
 * fragment's view is destroyed.
 */
package io.jallalio.neptune.feature.trip.flow.prebooking.scene.button

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.animation.applyInsets
import app.animation.createViewBindingWithBinder
import app.animation.getAllInsets
import app.animation.observeWithLifecycle
import app.activity.BaseFragment
import app.callback.VoidCallback
import io.jallalio.neptune.R
import app.prebooking.list.PrebookingsButtonBinding
import javax.inject.Inject
import navigation2.runIfCurrentDestination

/**
 * The views come from R.layout.prebookings_button_fragment through PrebookingsButtonBinding::bind.
 */
class PrebookingsButtonFragment : BaseFragment(R.layout.prebookings_button_fragment) {
    /**
     * viewModels() scopes the view model to this fragment, so state survives configuration changes
     * while the fragment exists.
     */
    private val viewModelDelegate: PrebookingsButtonViewModel by viewModels()

    @Inject
    lateinit var navigationActions: VoidCallback

    private val binding: PrebookingsButtonBinding by createViewBindingWithBinder(
        PrebookingsButtonBinding::bind,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setViewModel(viewModelDelegate)
            // Without a lifecycle owner, LiveData bound in the layout expressions would not update
            // the views.
            this.lifecycleOwner = viewLifecycleOwner
        }
        // Top padding is the configured vertical padding plus the top system inset.
        binding.root.applyInsets { v, insets ->
            v.updatePadding(
                top = v.resources.getDimensionPixelOffset(R.dimen.prebookingsButton_prebookingsButton_paddingVertical) +
                    insets.getAllInsets().top,
            )
        }

        // The state LiveData starts as NoPrebookings, so the button stays hidden until the view
        // model computes a real state.
        viewModelDelegate.state.observeWithLifecycle(viewLifecycleOwner, ::onViewState)
        viewModelDelegate.events.observe(viewLifecycleOwner) { event ->
            event.consume {
                when (it) {
                    is PrebookingsButtonViewModel.ViewModelEvent.ShowPrebookingList ->
                        runIfCurrentDestination { navigationActions.invoke() }
                }
            }
        }
    }

    /**
     * The when covers every ViewState subclass, so a new state needs a branch here.
     */
    private fun onViewState(state: PrebookingsButtonViewModel.ViewState) {
        when (state) {
            PrebookingsButtonViewModel.ViewState.NoPrebookings -> binding.button.hide()
            PrebookingsButtonViewModel.ViewState.ShowPrebookings -> binding.button.show()
        }
    }
}

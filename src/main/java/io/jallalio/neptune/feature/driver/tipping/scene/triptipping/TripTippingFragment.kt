package io.jallalio.neptune.feature.driver.tipping.scene.triptipping

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import extension.createViewBindingProperty
import extension.observeWithLifecycle
import extension.postOnView
import app.config.flags.DesignFlags
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.driver.tipping.databinding.TripTippingFragmentBinding
import logging.Logger
import reveal.animateReveal
import app.tipping6.TripTippingFragmentBase
import app.tipping6.TripTippingHeightLambda
import app.tipping6.TripTippingLayoutListener

class TripTippingFragment : TripTippingFragmentBase() {

    private val viewModel: TripTippingViewModel by viewModels()
    private val binding: TripTippingFragmentBinding by createViewBindingProperty(TripTippingFragmentBinding::bind)

    private var animator: Animator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            viewModel = this@TripTippingFragment.viewModel
            lifecycleOwner = this@TripTippingFragment.viewLifecycleOwner
            // The title is picked once per view creation, so a later flag change does not update
            // it.
            titleText.text = if (this@TripTippingFragment.viewModel.configProvider.readValue(DesignFlags.christmasGreetingFlag)) {
                getString(R.string.tripTipping_christmasTitle)
            } else {
                getString(R.string.tripTipping_title)
            }
        }

        // distinctUntilChanged keeps a repeated state from restarting the reveal animation.
        viewModel
            .state
            .distinctUntilChanged()
            .observeWithLifecycle(viewLifecycleOwner) {
                Logger.log("Received state with $it")

                postOnView {
                    // Apply pending binding changes before checking the layout
                    binding.executePendingBindings()
                    val tipAllowed = it is TripTippingViewModel.ViewState.TipAllowed
                    binding.root.apply {
                        // Animate only on a finished layout, because the sizes are not final
                        // before that. Otherwise the work goes to a layout change listener.
                        if (isLaidOut && !isLayoutRequested) {
                            // A running reveal is cancelled first so two animations never drive
                            // the same views.
                            animator?.cancel()
                            animator = null
                            animator = animateReveal(
                                activity = this@TripTippingFragment,
                                topBarView = binding.tripTippingRoot,
                                contentContainer = binding.content,
                                useLargeMode = tipAllowed,
                                4,
                                getTopBarHeightRes = TripTippingHeightLambda(this@TripTippingFragment),
                                24,
                            )
                        } else {
                            this.addOnLayoutChangeListener(TripTippingLayoutListener(this@TripTippingFragment, tipAllowed))
                        }
                    }
                }
            }
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away, since the animator works on views of this binding.
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }
}

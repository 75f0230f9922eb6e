/*
 * Shows or hides the trip tipping panel with a reveal animation that follows the view model's
 * state. onViewCreated binds the view model and picks the title from a design flag. It then
 * observes distinct state changes and posts each one to the view, so pending bindings are applied
 * before the layout is checked. The animation starts at once only when the root is laid out;
 * otherwise a layout listener is given the fragment and the target visibility. The single animator
 * field is cancelled before a new animation starts and again in onDestroyView.
 */
package io.jallalio.neptune.feature.driver.tipping.scene.triptipping

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import app.tipping6.TripTippingFragmentBase
import app.animation.measureHeight
import app.animation.observeWithLifecycle
import app.animation.postOnView
import extensions.viewBinding
import app.config.flags.DesignFlags
import io.jallalio.neptune.R
import driver.tipping.binding.TripTippingBinding as TripTippingFragmentBinding
import logging.Logger
import app.ui.reveal.ZenteVanRevealAnimator
import app.tipping6.TripTippingLayoutListener

class TripTippingFragment : TripTippingFragmentBase() {

    private val viewModel: TripTippingViewModel by viewModels()
    internal val binding: TripTippingFragmentBinding by viewBinding(TripTippingFragmentBinding::bind)

    internal var animator: Animator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setViewModel(this@TripTippingFragment.viewModel)
            lifecycleOwner = this@TripTippingFragment.viewLifecycleOwner
            // The Christmas title is used only when the flag reads true; any other value falls
            // back to the regular title.
            titleText.text = if (this@TripTippingFragment.viewModel.configProvider.readValue(DesignFlags.christmasGreetingFlag)) {
                getString(R.string.tripTipping_christmasTitle)
            } else {
                getString(R.string.tripTipping_title)
            }
        }

        // distinctUntilChanged drops repeats such as Gone followed by Gone, so only a real switch
        // restarts the reveal.
        viewModel
            .state
            .distinctUntilChanged()
            .observeWithLifecycle(viewLifecycleOwner) {
                Logger.log("Received state with $it")

                postOnView {
                    // Apply pending binding changes before checking the layout
                    binding.executePendingBindings()
                    val tipAllowed = it is TripTippingViewModel.ViewState.TipAllowed
                    binding.getRoot().apply {
                        // A view with no layout yet, or with a layout pending, would give stale
                        // sizes, so the reveal waits for the layout listener instead.
                        if (isLaidOut && !isLayoutRequested) {
                            // Cancelling first keeps two reveals from driving the same views at
                            // once.
                            animator?.cancel()
                            animator = null
                            animator = ZenteVanRevealAnimator.animateReveal(
                                fragment = this@TripTippingFragment,
                                rootView = binding.tripTippingRoot,
                                contentView = binding.content,
                                reveal = tipAllowed,
                                offset = 4,
                                measureRevealHeight = { measureRoot() },
                            )
                        } else {
                            this.addOnLayoutChangeListener(TripTippingLayoutListener(this@TripTippingFragment, tipAllowed))
                        }
                    }
                }
            }
    }

    /** Measured height of the whole tipping panel, laid out at its parent's width. */
    internal fun measureRoot(): Int = with(binding.tripTippingRoot) {
        measureHeight(parent as View, null)
    }

    override fun onDestroyView() {
        // Cancelling here stops a running animation from touching views that belong to the
        // destroyed view.
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }
}

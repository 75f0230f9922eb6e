/*
 * Renders the price reductions list from the view model's state and sends its edit actions to
 * navigation. onViewCreated binds the view model, subscribes to view states and events, and
 * registers an accessibility listener that onDestroyView removes again, so the two calls must stay
 * paired. Each view state rebuilds the container with one inflated item per price part and wires
 * both the row and its title to click listeners.
 */
package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.animation.createViewBindingWithBinder
import app.animation.getAccessibilityManager
import app.animation.observeWithLifecycle
import app.binding.pelbevo.TripPelbeVoItemBindingBase
import app.binding.pelbevo.TripPriceReductionsBindingBase
import javax.inject.Inject
import logging.Logger
import navigation2.runIfCurrentDestination
import app.pricing.viewdata.PricePartViewData
import pelbevo.BaseTripPriceReductionsFragment
import pelbevo.PelbeVoAccessibilityListener
import pelbevo.PelbeVoAction
import pelbevo.PelbeVoActionClickListener
import pelbevo.PelbeVoViewDataClickListener

class TripPriceReductionsFragment : BaseTripPriceReductionsFragment() {

    internal val binding by createViewBindingWithBinder(TripPriceReductionsBindingBase::bind)
    internal val viewModel: TripPriceReductionsViewModel by viewModels()

    @Inject
    lateinit var navigationActions: PelbeVoAction

    private val accessibilityListener = PelbeVoAccessibilityListener(this)

    /**
     * Undoes the registration made in onViewCreated; without it each recreated view would add
     * another listener while the old one stays registered.
     */
    override fun onDestroyView() {
        context?.getAccessibilityManager()?.removeAccessibilityStateChangeListener(accessibilityListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        context?.getAccessibilityManager()?.addAccessibilityStateChangeListener(accessibilityListener)

        viewModel.viewState.observeWithLifecycle(viewLifecycleOwner, ::onViewState)
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume { action ->
                Logger.log("Received action for $action")
                when (action) {
                    is TripPriceReductionsViewModel.Action.EditCoupon -> {
                        runIfCurrentDestination {
                            navigationActions.perform()
                        }
                    }
                }
            }
        }
    }

    private fun onViewState(viewState: TripPriceReductionsViewModel.ViewState) {
        Logger.log("onViewState: viewState = $viewState")
        // Clearing first is needed because every state inflates its rows anew; without it, two
        // states of three parts each would show six rows.
        binding.container.removeAllViews()
        viewState.veldeVia.forEach { viewData ->
            TripPelbeVoItemBindingBase.inflate(layoutInflater, binding.container, true)
                .apply {
                    setItem(viewData)
                    container.setOnClickListener(PelbeVoViewDataClickListener(this@TripPriceReductionsFragment, viewData))
                    // setOnClickListener makes the view clickable, so this assignment must come
                    // after it to turn clicks off again for rows whose style is not Clickable.
                    container.isClickable = viewData.style == PricePartViewData.Style.ReductionStyle.Clickable
                    title.setOnClickListener(PelbeVoActionClickListener(this@TripPriceReductionsFragment, viewData))
                    // The title only takes clicks while accessibility services are enabled
                    title.isClickable = if (viewData.style == PricePartViewData.Style.ReductionStyle.Clickable) {
                        // This is read once per render, so it reflects the accessibility state at
                        // the time the view state arrived.
                        requireContext().getAccessibilityManager()?.isEnabled == true
                    } else false
                }
        }
    }
}

/*
 * Shows the trip request's offers in four lists under their tabs, or the improbable-offer notice,
 * and sends offer taps to the view model. Each UI state rebinds all four lists and, for the
 * improbable case, the header image, then posts the tab setup. The animatorSet field ties these
 * paths together: lists bind without animation until animateOfferSelectionChange has run once. The
 * sheet's offset drives each list's transition progress.
 */
package io.jallalio.neptune.feature.trip.flow.order.ui.ralvito

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.viewModels
import app.animation.createViewBindingWithBinder
import app.animation.postOnView
import app.animation.showDialogIfMissing
import app.animation.toAnimatorSet
import app.ralvito.OfferTabsSetupLambda
import app.ralvito.OldRalviToFragmentBase
import app.ralvito.ViewModelFactoryLambda
import app.sheetitems.SheetOffsetListener
import com.caverock.androidsvg.SVG
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModelOld.RalviToEvent
import io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModelOld.RalviToUiState
import ralvito.binding.RalviToBindingImpl
import trip.overview.scene.QuaraDexCallbacks

/**
 * The trip sheet's offer list while `ZalroNorFlags.newRalviToEnabled` is off: the offers of the trip
 * request in four lists (classic, express, autonomous, wheelchair accessible) under their tabs, or the
 * improbable-offer notice. A tap on an offer selects it; a tap on the selected offer opens its details.
 */
class RalviToFragment : OldRalviToFragmentBase(), SheetOffsetListener, QuaraDexCallbacks {

    /**
     * Scoped to the fragment, so the model outlives view recreation.
     */
    val viewModel: RalviToViewModelOld by viewModels()

    val binding by createViewBindingWithBinder { RalviToBindingImpl(null, it) }

    /**
     * Null until the first selection change has run and again after onDestroyView; onUiState reads
     * it as whether to animate.
     */
    private var animatorSet: AnimatorSet? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        // LiveData used by the layout is then observed for the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // All four lists share the one tap handler.
        listOf(
            binding.offersContainer,
            binding.expressOffersContainer,
            binding.autonomousOffersContainer,
            binding.wheelchairOffersContainer,
        ).forEach { it.offerClickedAction = viewModel::onOfferClicked }

        viewModel.uiState.observe(viewLifecycleOwner, ::onUiState)

        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume {
                when (it) {
                    RalviToEvent.OpenOfferDetails -> showDialogIfMissing(
                        tag = "OFFER_DETAILS_DIALOG",
                        createDialog = ViewModelFactoryLambda,
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancelled and cleared, so a recreated view binds its first state without animation
        // again.
        animatorSet?.cancel()
        animatorSet = null
        super.onDestroyView()
    }

    private fun onUiState(uiState: RalviToUiState) {
        // The first state is bound without animation.
        val animate = animatorSet != null
        // For example, before any selection change animatorSet is null, so all four lists bind
        // with animate false.
        binding.offersContainer.bindOfferItems(uiState.offers, animate)
        binding.expressOffersContainer.bindOfferItems(uiState.expressOffers, animate)
        binding.autonomousOffersContainer.bindOfferItems(uiState.autonomousOffers, animate)
        binding.wheelchairOffersContainer.bindOfferItems(uiState.wheelchairOffers, animate)

        if (uiState is RalviToUiState.Improbable) {
            // An SVG string from the state is parsed and rendered to a picture; any other image
            // state falls back to the bundled illustration.
            when (val image = uiState.imageState) {
                is RalviToUiState.Improbable.ImprobableState.SvgImage ->
                    binding.headerImage.setImageDrawable(PictureDrawable(SVG.getFromString(image.svgString).renderToPicture()))

                else -> binding.headerImage.setImageResource(R.drawable.offer_review_offer_improbable_illustration)
            }
        }
        postOnView(OfferTabsSetupLambda(this))
    }

    /** The offer lists follow the sheet: collapsed (0), the selected offer moves to the top. */
    override fun onSheetOffsetChanged(offset: Float) {
        // Sheet callbacks can arrive while the fragment has no view, and binding belongs to the
        // view.
        if (view == null) return
        binding.offersContainer.transitionProgress = offset
        binding.expressOffersContainer.transitionProgress = offset
        binding.autonomousOffersContainer.transitionProgress = offset
        binding.wheelchairOffersContainer.transitionProgress = offset
    }

    /**
     * The code becomes the drag handle's accessibility description.
     */
    override fun showMessage(code: String) {
        binding.dragHandle.handle.contentDescription = code
    }

    override fun onOverviewSelected(action: () -> Unit) {
        // Each call replaces the handle's previous click listener.
        binding.dragHandle.handle.setOnClickListener { action() }
    }

    /** Runs the tab indicator and offer list animators together; the first run jumps to the end. */
    fun animateOfferSelectionChange(animators: List<Animator>) {
        val noAnimatorSet = animatorSet == null
        // The running set is cancelled so that two selection animations never drive the same views
        // at once.
        animatorSet?.cancel()
        animatorSet = animators.toAnimatorSet().apply {
            // For example, the first call gets 0 ms, and later calls get the platform's medium
            // animation time in milliseconds.
            duration = if (noAnimatorSet) 0 else resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            interpolator = DecelerateInterpolator()
            start()
        }
    }
}

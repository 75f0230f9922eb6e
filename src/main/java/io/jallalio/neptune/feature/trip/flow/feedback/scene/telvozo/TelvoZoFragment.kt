package io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import app.util.event.Event
import extensions.measureHeightDefault
import extensions.observeWithLifecycle
import extensions.postOnView
import extensions.viewBinding
import feedbackflow.BaseFragment
import feedbackflow.TelvoZoNavigationActions
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.feedback.databinding.TelvoZoFragmentBinding
import io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoViewModel.TelvoZoAction
import io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoViewModel.TelvoZoAction.NavigateToFeedbackDetails
import io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoViewModel.TelvoZoAction.RequestInAppReview
import io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoViewModel.TelvoZoAction.ShowCreateFeedbackError
import javax.inject.Inject
import logging.Logger
import navigation.runIfCurrentDestination
import app.util.android.PopupHelper
import reveal.animateReveal
import app.review.ReviewPrompter

class TelvoZoFragment : BaseFragment() {

    @Inject
    internal lateinit var navigationActions: TelvoZoNavigationActions

    @Inject
    internal lateinit var inAppReviewHelper: ReviewPrompter


    private val viewModel: TelvoZoViewModel by viewModels()

    private val binding: TelvoZoFragmentBinding by viewBinding(TelvoZoFragmentBinding::bind)

    // First state after view creation is applied without animation
    private var pendingInitialRender = false

    // region Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with clear() in onDestroy.
        inAppReviewHelper.preWarm()
    }

    override fun onDestroy() {
        inAppReviewHelper.clear()
        super.onDestroy()
    }
    // endregion

    // region View functions
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Set again on every view creation, so a recreated view shows its current state directly
        // instead of animating into it.
        pendingInitialRender = true

        // distinctUntilChanged stops a repeated equal state from replaying the reveal animation.
        viewModel.viewState
                .distinctUntilChanged()
                .observeWithLifecycle(viewLifecycleOwner) { state ->
                    Logger.log("Received state with $state")
                    // Posting defers the work until the view is attached and laid out. The flag is
                    // read inside the post, so only the first state delivered after view creation
                    // skips the animation.
                    postOnView {
                        if (pendingInitialRender) {
                            pendingInitialRender = false
                            binding.telvoZoRoot.apply {
                                state.isActive().let {
                                    visibility = if (it) View.VISIBLE else View.GONE
                                    alpha = if (it) 1f else 0f
                                }
                            }

                            binding.inAppContainer.apply {
                                state.isActive().let {
                                    visibility = if (it) View.VISIBLE else View.GONE
                                    alpha = if (it) 1f else 0f
                                }
                            }
                        } else {
                            animateReveal(
                                revealFrameLayout = binding.telvoZoRoot,
                                viewToReveal = binding.inAppContainer,
                                isShow = state.isActive()
                            ) { measureInAppContainer() }
                        }
                    }
                }

        // Each Event is consumed once, so an action that is redelivered when the observer
        // re-subscribes does not run again.
        viewModel.viewAction.observe(viewLifecycleOwner) { event: Event<TelvoZoAction>? ->
            event?.consume { action ->
                Logger.log("Received action for $action")
                when (action) {
                    is RequestInAppReview -> {
                        inAppReviewHelper.trigger(requireActivity()) {
                            // The follow-up is posted back into viewAction, so it passes through
                            // the NavigateToFeedbackDetails branch below. Without a trip id,
                            // nothing is posted and only a warning is logged.
                            viewModel.tripId
                                    ?.let { viewModel.viewAction.value = Event(NavigateToFeedbackDetails(tripId = it, isPositive = true)) }
                                    ?: Logger.warn("Attempted to NavigateToFeedbackDetails without trip-id")
                        }
                    }
                    is NavigateToFeedbackDetails -> runIfCurrentDestination {
                        navigationActions.navigateToFeedbackDetails(
                            tripId = action.tripId,
                            isPositive = action.isPositive
                        )
                    }
                    is ShowCreateFeedbackError -> {
                        PopupHelper.showErrorPopup(
                            activity = requireActivity(),
                            titleRes = R.string.customerFeedback_error_createFeedback_title,
                            descriptionRes = R.string.customerFeedback_error_createFeedback_description
                        )
                    }
                }
            }
        }
    }

    /**
     * Target height for the reveal. The two buttons share a row, so only the taller one counts.
     * For example, 8 + 40 + 120 + 16 + max(48, 44) + 8 = 240.
     */
    private fun measureInAppContainer(): Int {
        // Measuring the root first refreshes measuredHeight on every child. Without it, the values
        // read below could be zero or stale.
        binding.root.measureHeightDefault()
        return binding.descriptionSpace.measuredHeight
                .plus(binding.descriptionView.measuredHeight)
                .plus(binding.containerLayout.measuredHeight)
                .plus(binding.bottomSpace.measuredHeight)
                .plus(maxOf(binding.acceptButton.measuredHeight, binding.declineButton.measuredHeight))
                .plus(binding.topSpace.measuredHeight)
    }
    // endregion
}

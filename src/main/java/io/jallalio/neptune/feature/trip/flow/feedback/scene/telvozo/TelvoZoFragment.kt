/*
 * Shows a prompt panel whose visibility follows the view model's isActive state, and carries out
 * the view model's one-shot actions. Each state from viewState is handled in a block passed to
 * postOnView. The first state after view creation sets both containers directly; later states go
 * through ZenteVanRevealAnimator, which gets the content height from measureInAppContainer. A
 * review action runs the in-app review flow, then sends a navigation action back into the same
 * live event. The review helper is pre-warmed in onAttach and cleared in onDestroy, so it lives as
 * long as the fragment.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import app.util.event.Event
import app.activity.BaseFragment
import app.animation.measureHeight
import app.animation.observeWithLifecycle
import app.animation.postOnView
import extensions.viewBinding
import app.telvozo.TripSelectCallback as TelvoZoNavigationActions
import io.jallalio.neptune.R
import app.feedback.binding.TelvoZoBinding as TelvoZoFragmentBinding
import io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoViewModel.ViewAction as TelvoZoAction
import io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoViewModel.ViewAction.NavigateToFeedbackDetails
import io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoViewModel.ViewAction.TriggerInAppReview as RequestInAppReview
import io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoViewModel.ViewAction.ShowCreateFeedbackError
import javax.inject.Inject
import logging.Logger
import navigation2.runIfCurrentDestination
import app.util.android.PopupHelper.showErrorPopup
import app.ui.reveal.ZenteVanRevealAnimator
import app.review.ReviewPrompter

class TelvoZoFragment : BaseFragment(R.layout.telvo_zo_fragment) {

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

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // This is set again on every view creation, so when the view is recreated its first state
        // is applied without an animation.
        pendingInitialRender = true

        // distinctUntilChanged drops a state equal to the one before it, so an unchanged state
        // never restarts the reveal animation.
        viewModel.viewState
                .distinctUntilChanged()
                .observeWithLifecycle(viewLifecycleOwner) { state ->
                    Logger.log("Received state with $state")
                    postOnView {
                        // The flag is read and cleared inside the posted block, so only the first
                        // state handled after view creation takes this direct path.
                        if (pendingInitialRender) {
                            pendingInitialRender = false
                            binding.secondContainer.apply {
                                // When isActive is true the container is VISIBLE with alpha 1;
                                // when it is false the container is GONE with alpha 0, so the
                                // container shows the state at once.
                                state.isActive.let {
                                    visibility = if (it) View.VISIBLE else View.GONE
                                    alpha = if (it) 1f else 0f
                                }
                            }

                            binding.containerLayout.apply {
                                state.isActive.let {
                                    visibility = if (it) View.VISIBLE else View.GONE
                                    alpha = if (it) 1f else 0f
                                }
                            }
                        } else {
                            // Later states go to the animator, which gets the content height
                            // through the measureInAppContainer lambda.
                            ZenteVanRevealAnimator.animateReveal(
                                fragment = this,
                                rootView = binding.secondContainer,
                                contentView = binding.containerLayout,
                                reveal = state.isActive,
                                measureRevealHeight = { measureInAppContainer() },
                            )
                        }
                    }
                }

        // A null event is ignored.
        viewModel.viewActionLiveEvent.observe(viewLifecycleOwner) { event: Event<TelvoZoAction>? ->
            event?.consume { action ->
                Logger.log("Received action for $action")
                when (action) {
                    is RequestInAppReview -> {
                        // When the review flow's callback runs, it posts NavigateToFeedbackDetails
                        // with isPositive true back into the live event, so navigation goes
                        // through the branch below. If tripId is null, only a warning is logged
                        // and nothing navigates.
                        inAppReviewHelper.trigger(requireActivity()) {
                            viewModel.tripId
                                    ?.let { viewModel.viewActionLiveEvent.value = Event(NavigateToFeedbackDetails(tripId = it, isPositive = true)) }
                                    ?: Logger.warn("Attempted to NavigateToFeedbackDetails without trip-id")
                        }
                    }
                    is NavigateToFeedbackDetails -> runIfCurrentDestination {
                        navigationActions.navigateToFeedback(
                            tripId = action.tripId,
                            rating = action.isPositive
                        )
                    }
                    is ShowCreateFeedbackError -> {
                        requireActivity().showErrorPopup(
                            title = R.string.customerFeedback_error_createFeedback_title,
                            description = R.string.customerFeedback_error_createFeedback_description
                        )
                    }
                }
            }
        }
    }

    private fun measureInAppContainer(): Int {
        // The root is measured against its parent first, so the measuredHeight values read below
        // are current.
        binding.root.measureHeight(binding.root.parent as View, null)
        // The sum uses the taller of the two buttons. For example, topSpace 8, title 24,
        // descriptionSpace 8, description 40, buttons 48 and 44, and bottomSpace 16 give
        // 8+24+8+40+48+16 = 144.
        return binding.descriptionSpace.measuredHeight
                .plus(binding.descriptionView.measuredHeight)
                .plus(binding.titleView.measuredHeight)
                .plus(binding.bottomSpace.measuredHeight)
                .plus(maxOf(binding.acceptButton.measuredHeight, binding.declineButton.measuredHeight))
                .plus(binding.topSpace.measuredHeight)
    }
    // endregion
}

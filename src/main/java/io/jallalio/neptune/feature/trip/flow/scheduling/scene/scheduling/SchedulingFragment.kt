/*
 * Shows the scheduling screen and drives its two day labels from the view model's state.
 * onViewCreated binds the layout, sizes the day options once the flow has laid out, and observes
 * state and events. Each state goes through onViewState, which scales the labels and then posts
 * TopTabLineSetup. The first state after a view is created sets the label scales directly, later
 * changed states animate them, and onDestroyView cancels the animations and clears that state.
 * restartAnimations keeps one AnimatorSet per fragment and cancels the old set before starting its
 * replacement.
 */
package io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import app.action2.Action2
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.doOnApplyWindowInsets
import app.animation.getIntegerResource
import app.animation.measureHeightDefault
import app.animation.observeWithLifecycle
import app.animation.postOnView
import app.animation.spToPx
import app.animation.toAnimatorSet
import androidx.navigation.fragment.NavHostFragment
import app.lordeto.hideLordeTo
import app.navigation.NavigationButton
import app.ui.scroll.bindScrollView
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.withItOverride
import scheduling.databinding.SchedulingBinding
import io.jallalio.neptune.shared.trip.flow.core.model.TemporalPhase
import navigation2.addCallbackWithDefaultBackPressed
import navigation2.applyNavigationIcon
import scheduling.ui.AlternativeDepartureResultListener
import app.activity.BaseFragment
import scheduling.ui.TimePickerResultListener
import scheduling.ui.TopTabLineSetup
import ui.statusbar.applyStatusBarStyling

class SchedulingFragment :
    BaseFragment(R.layout.scheduling_fragment) {

    /**
     * Last applied day selection; null means the current view has not shown a state yet.
     */
    private var daySelectionState: DaySelectionButtonState? = null

    val viewModel: SchedulingViewModel by viewModels()

    val binding by createViewBindingWithBinder(SchedulingBinding::bind)

    /**
     * Label scale animations from the latest selection change, kept so that the next change or
     * view teardown can cancel them.
     */
    private var animators: List<Animator>? = null
    /**
     * Set started by restartAnimations; whether this is null decides if the next restart runs
     * instantly.
     */
    private var animatorSet: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On system back, CloseScheduling is tracked; the callback is tied to this fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallbackWithDefaultBackPressed(this) {
            viewModel.analyticsHelper.trackEvent(Action2.CloseScheduling)
        }

        applyStatusBarStyling()

        // Child results are matched on these request keys, so the child dialogs must send results
        // under the same strings.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_SCHEDULING_FRAGMENT_TIME_PICKER",
            this,
            TimePickerResultListener(this)
        )

        childFragmentManager.setFragmentResultListener(
            "ALTERNATIVE_DEPARTURES_DIALOG",
            this,
            AlternativeDepartureResultListener(this)
        )
    }

    override fun onDestroyView() {
        requireActivity().hideLordeTo()
        cancelAnimators()
        // Both kinds of animation are stopped so that nothing keeps animating views of the
        // destroyed layout.
        animatorSet?.cancel()
        animatorSet = null
        // Cleared so the next view's first state sets the label scales directly.
        daySelectionState = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.analyticsHelper.trackEvent(Action2.ViewScheduling)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        // Data-bound values in the layout follow the view lifecycle instead of the fragment's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.root.doOnApplyWindowInsets {
            applyPaddingInsets(it)
        }

        with(binding.toolbar.toolbar) {
            bindScrollView(this, binding.scrollView)
            applyNavigationIcon(NavigationButton.Back)
            setNavigationOnClickListener {
                // The close is tracked only when navigateUp actually moved back.
                if (NavHostFragment.findNavController(this@SchedulingFragment).navigateUp()) {
                    viewModel.analyticsHelper.trackEvent(Action2.CloseScheduling)
                }
            }
        }

        // Both minimum widths depend on the flow's measured width, so they are set only after it
        // has laid out.
        binding.flow.doOnLayout {
            binding.outboundOption.root.minWidth = getMinWidth(this)
            binding.outboundOption.dayNameText.run {
                // With the pivot at the left edge and at the measured height, the label shrinks
                // and grows toward that corner, not its centre.
                pivotX = 0F
                pivotY = measureHeightDefault(binding.outboundOption.root, 0).toFloat()
            }
            binding.returnOption.root.minWidth = getMinWidth(this)
            binding.returnOption.dayNameText.run {
                pivotX = 0F
                pivotY = measureHeightDefault(binding.returnOption.root, 0).toFloat()
            }
        }

        viewModel.state.observeWithLifecycle(viewLifecycleOwner, ::onViewState)

        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume(SchedulingEventObserver(this))
        }
    }

    private fun onViewState(viewState: SchedulingViewModel.ViewState) {
        val newDaySelectionState = DaySelectionButtonState(
            isTodayButtonSelected = viewState.selection is TemporalPhase.Today,
            isTomorrowButtonSelected = viewState.selection is TemporalPhase.Tomorrow
        )

        // The if block evaluates to Unit, which is not null, so the run branch below is taken only
        // when no earlier state exists. An unchanged selection leaves any running animations
        // alone.
        daySelectionState?.let { oldState ->
            if (newDaySelectionState != oldState) {
                cancelAnimators()
                animators = listOf(
                    createScaleAnimator(
                        binding.outboundOption.dayNameText,
                        newDaySelectionState.isTodayButtonSelected
                    ),
                    createScaleAnimator(
                        binding.returnOption.dayNameText,
                        newDaySelectionState.isTomorrowButtonSelected
                    )
                )
                animators?.forEach(Animator::start)
            }
        } ?: run {
            cancelAnimators()
            binding.outboundOption.dayNameText.run {
                // A selected label sits at full size and an unselected one sits at the ratio; with
                // a ratio of 0.67, selecting Today gives 1 here and 0.67 for the return label.
                scaleX = getScaleRatio().takeIf { !newDaySelectionState.isTodayButtonSelected } ?: 1F
                scaleY = getScaleRatio().takeIf { !newDaySelectionState.isTodayButtonSelected } ?: 1F
            }
            binding.returnOption.dayNameText.run {
                scaleX = getScaleRatio().takeIf { !newDaySelectionState.isTomorrowButtonSelected } ?: 1F
                scaleY = getScaleRatio().takeIf { !newDaySelectionState.isTomorrowButtonSelected } ?: 1F
            }
        }

        daySelectionState = newDaySelectionState
        // This is posted on every state, whether or not the selection changed.
        postOnView(TopTabLineSetup(this))
    }

    private fun cancelAnimators() {
        animators?.forEach(Animator::cancel)
    }

    /**
     * A newly selected label grows from the ratio to 1 and a deselected one shrinks from 1 to the
     * ratio, with both axes moving together over a duration taken from an integer resource.
     */
    private fun createScaleAnimator(target: TextView, isButtonSelected: Boolean): AnimatorSet {
        val fromX = 1F.takeIf { !isButtonSelected } ?: getScaleRatio()
        val toX = 1f.takeIf { isButtonSelected } ?: getScaleRatio()
        val fromY = 1F.takeIf { !isButtonSelected } ?: getScaleRatio()
        val toY = 1f.takeIf { isButtonSelected } ?: getScaleRatio()
        return listOf(
            ObjectAnimator.ofFloat(target, "scaleX", fromX, toX),
            ObjectAnimator.ofFloat(target, "scaleY", fromY, toY)
        ).toAnimatorSet().apply {
            duration = requireContext().getIntegerResource(
                R.integer.scheduling_day_textScaleAnimationDurationInMillis
            ).toLong()
        }
    }

    /**
     * If the body and title sizes come out as 16 and 24, the ratio is 16 / 24 ≈ 0.67, which is the
     * scale of an unselected label.
     */
    private fun getScaleRatio(): Float =
        requireContext().spToPx(resources.getDimension(R.dimen.textSize_moia_body_m)) /
            requireContext().spToPx(resources.getDimension(R.dimen.textSize_moia_title_m))

    data class DaySelectionButtonState(
        val isTodayButtonSelected: Boolean,
        val isTomorrowButtonSelected: Boolean
    )

    companion object {
        fun restartAnimations(fragment: SchedulingFragment, animators: List<Animator>) {
            // This is read before the old set is replaced, so only the very first call after a
            // teardown sees no set.
            val noAnimatorSet = fragment.animatorSet == null
            fragment.animatorSet?.cancel()
            fragment.animatorSet = animators.toAnimatorSet().apply {
                duration = if (noAnimatorSet) {
                    // A zero duration snaps the views straight to their end values, so the first
                    // layout shows no motion.
                    0
                } else {
                    fragment.requireContext()
                        .getIntegerResource(R.integer.scheduling_switchSelectionModeAnimationDurationInMillis)
                        .withItOverride()
                }
                interpolator = DecelerateInterpolator()
                start()
            }
        }

        private fun getDayContainerHalfWidth(fragment: SchedulingFragment) =
            fragment.binding.flow.width / 2

        private fun getDayContainerHalfGap(fragment: SchedulingFragment) =
            fragment.requireContext().resources.getDimensionPixelOffset(
                R.dimen.scheduling_dayContainer_gap
            ) / 2

        // With a flow width of 1000 and a gap of 24, this gives 500 - 12 - 1 = 487. Integer
        // division drops odd remainders, so a width of 1001 gives the same result.
        fun getMinWidth(fragment: SchedulingFragment) =
            getDayContainerHalfWidth(fragment) - getDayContainerHalfGap(fragment) - 1
    }
}

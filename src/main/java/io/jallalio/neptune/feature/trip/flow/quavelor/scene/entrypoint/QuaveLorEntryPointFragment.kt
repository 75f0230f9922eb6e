/*
 * Shows a feedback module with an icon and a Lottie animation, driven by
 * QuaveLorEntryPointViewModel through data binding, a state stream and one-shot events. Each state
 * sets the animation's progress or play, and applyFeedbackState then sets clickability, haptics
 * and tints for both views. Events become success or error popups, or a call to navigationActions.
 * For SheetLayoutController, offset works out the module's height, while the other offset members
 * do nothing. navigationActions is lateinit and must be assigned before a
 * NavigateToNegativeQuaveLor effect arrives.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint

import android.graphics.ColorFilter
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import app.quavelor.entrypoint.BaseQuaveLorFragment
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import app.animation.createStaticLayout
import app.animation.measureHeight
import app.animation.observeWithLifecycle
import app.animation.verticalMargins
import extensions.viewBinding
import io.jallalio.neptune.R
import app.databinding.quavelor.QuaveLorEntryPointBinding as QuaveLorEntryPointFragmentBinding
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel.Effect
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel.State.Available
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel.State.NotAvailable
import navigation2.runIfCurrentDestination
import app.util.android.PopupHelper.showErrorPopup
import app.util.android.PopupHelper.showSuccessPopup
import trip.overview.scene.SheetLayoutController
import app.quavelor.entrypoint.HapticFeedbackTouchListener
import app.quavelor.entrypoint.QuaveLorCallback
import kotlin.math.max

class QuaveLorEntryPointFragment : BaseQuaveLorFragment(), SheetLayoutController {

    private val viewModel by viewModels<QuaveLorEntryPointViewModel>()
    private val binding by viewBinding(QuaveLorEntryPointFragmentBinding::bind)

    lateinit var navigationActions: QuaveLorCallback

    /**
     * Always 0, so offset is the only size this controller reports.
     */
    override val maxOffset: Int
        get() = 0

    /**
     * Returns 0 if the view model is inactive or the stop voting root is gone.
     */
    override val offset: Int get() {
        if (!viewModel.isActive || binding.container.isGone) return 0
        // Pending data-binding changes are applied first, so the measurement below sees the
        // current text and visibility rather than stale values.
        binding.executePendingBindings()
        // Measuring against the parent refreshes animation.measuredHeight, which is read a few
        // lines below.
        binding.root.measureHeight(binding.root.parent as View, null)
        val titleResources = binding.title.resources
        // Width left for the title text beside the margins and the feedback icons
        val titleWidth = requireContext().resources.displayMetrics.widthPixels -
            titleResources.getDimensionPixelOffset(R.dimen.zenteVan_module_marginHorizontal) -
            titleResources.getDimensionPixelOffset(R.dimen.quaveLor_module_marginHorizontal) -
            titleResources.getDimensionPixelOffset(R.dimen.quaveLor_text_marginStart) -
            titleResources.getDimensionPixelOffset(R.dimen.quaveLor_icon_size) -
            titleResources.getDimensionPixelOffset(R.dimen.quaveLor_icon_size) -
            titleResources.getDimensionPixelOffset(R.dimen.quaveLor_icon_marginEnd) -
            titleResources.getDimensionPixelOffset(R.dimen.quaveLor_module_marginHorizontal) -
            titleResources.getDimensionPixelOffset(R.dimen.zenteVan_module_marginHorizontal)
        // The title is laid out at the computed width to get its wrapped height, and a null layout
        // counts as height 0.
        val titleHeight = binding.title.createStaticLayout(binding.title.text, titleWidth)?.height ?: 0
        val titleOffset = binding.title.verticalMargins() + titleHeight
        val animationOffset = binding.animation.measuredHeight + binding.animation.verticalMargins()
        val contentOffset = binding.content.verticalMargins()
        // The title and the animation sit side by side, so only the taller one counts: for
        // example, a title of 40 plus 8 margin (48) against an animation of 56 gives 56, and with
        // container margins of 16 and content margins of 8 the offset is 80.
        return binding.container.verticalMargins() + max(titleOffset, animationOffset) + contentOffset
    }

    /**
     * The sheet's min, max and reset calls are ignored, so this module never resizes itself in
     * response to them.
     */
    override fun setMinOffset(offset: Float) = Unit
    override fun setMaxOffset(offset: Float) = Unit
    override fun reset() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setModel(viewModel)
        // Needed so LiveData expressions in the layout update, and stop updating, with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // Both touch targets get the haptic listener, while applyFeedbackState decides per state
        // whether haptics and clicks are actually enabled.
        binding.animation.apply {
            setOnTouchListener(
                HapticFeedbackTouchListener(this)
            )
        }

        binding.image.apply {
            setOnTouchListener(
                HapticFeedbackTouchListener(this)
            )
        }

        // distinctUntilChanged stops an equal state from rewinding, replaying or retinting the
        // views again.
        viewModel.state.distinctUntilChanged().observeWithLifecycle(viewLifecycleOwner) { state ->
            binding.container.isVisible = state is Available
            when (state) {
                // Nothing else changes here, because the container has already been hidden by the
                // line above.
                NotAvailable -> Unit
                is Available.None -> {
                    binding.animation.apply {
                        // Rewinds to the first frame and stops any playback, so the idle look
                        // shows no matter where a previous Positive animation stood.
                        progress = 0f
                        if (isAnimating) {
                            cancelAnimation()
                        }
                    }
                    applyFeedbackState(
                        iconColor = R.color.colorActionSecondaryDefault,
                        hapticFeedback = true,
                        animationColor = android.R.color.transparent
                    )
                }
                is Available.Positive -> {
                    when {
                        // Playback starts only if the animation is not already running, so a
                        // repeated Positive with the flag set does not restart it.
                        state.shouldPlayAnimation -> {
                            binding.animation.apply {
                                if (!isAnimating) {
                                    playAnimation()
                                }
                            }
                        }
                        else -> {
                            binding.animation.apply {
                                // Without playback, the animation jumps straight to its last
                                // frame, which shows the finished positive look at once.
                                progress = 1f
                                if (isAnimating) {
                                    cancelAnimation()
                                }
                            }
                        }
                    }
                    applyFeedbackState(
                        iconColor = R.color.colorActionSecondaryDisabled,
                        hapticFeedback = false,
                        animationColor = android.R.color.transparent
                    )
                }
                // The animation's progress is left as it was, and only its color and the icon tint
                // change.
                Available.Negative -> {
                    applyFeedbackState(
                        iconColor = R.color.colorAccentDefault,
                        hapticFeedback = false,
                        animationColor = R.color.colorActionSecondaryDisabled
                    )
                }
            }
        }

        viewModel.events.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.consume { effect ->
                    when (effect) {
                        is Effect.ShowCylaLioSuccess -> {
                            requireActivity().showSuccessPopup(R.string.quaveLor_submitFeedback_success_title)
                        }
                        is Effect.ShowCylaLioError -> {
                            requireActivity().showErrorPopup(
                                R.string.quaveLor_submitFeedback_error_title,
                                R.string.quaveLor_submitFeedback_error_description
                            )
                        }
                        is Effect.NavigateToNegativeQuaveLor -> {
                            runIfCurrentDestination {
                                // Because navigationActions is lateinit, reading it before
                                // assignment throws UninitializedPropertyAccessException.
                                navigationActions.execute()
                            }
                        }
                    }
                }
            }
        )
    }

    private fun applyFeedbackState(
        @ColorRes iconColor: Int,
        hapticFeedback: Boolean,
        @ColorRes animationColor: Int
    ) {
        binding.image.apply {
            // Clicks and haptics are on only in the None state, so after a Positive or Negative
            // choice neither view responds.
            isClickable = hapticFeedback
            isHapticFeedbackEnabled = hapticFeedback
            // The tint is applied as a color filter on the image, which replaces any earlier
            // filter rather than mixing with it.
            setColorFilter(ContextCompat.getColor(requireContext(), iconColor))
        }
        binding.animation.apply {
            isClickable = hapticFeedback
            isHapticFeedbackEnabled = hapticFeedback
            // KeyPath("**") matches every layer, so the whole animation is tinted. Transparent is
            // used for None and Positive, and the disabled color for Negative.
            addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback<ColorFilter>(
                    SimpleColorFilter(
                        ContextCompat.getColor(requireContext(), animationColor)
                    )
                )
            )
        }
    }
}

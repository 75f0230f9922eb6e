/*
 * Interpolates one inflated layout between a round icon button and a wider text button, driven by
 * a progress value from 0 to 1. onInit reads the collapsed and expanded geometry from XML
 * attributes. It then measures the text view against the expanded size, at once if a valid layout
 * exists and otherwise after the next layout. Until that measurement, setTransitionProgress only
 * stores the value in pendingProgress, and measureView applies it afterwards. Each applied
 * progress sets the corner radius of the ripple's mask and background layers and the root layout's
 * size and margins, and cross-fades the icon and the text.
 */
package io.jallalio.neptune.feature.onboarding.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import app.ui.binding.IconTextBinding
import androidx.compose.ui.util.lerp
import io.jallalio.neptune.R
import kotlin.math.pow
import app.onboarding.listeners.ButtonClickForwarder
import app.animation.getTypedArrayString
import app.ui.binding3.BindingFrameLayout

/**
 * A button that animates from a round toggle to a stretched CTA based on a [progress] value.
 */
class RoundExpandablePrimaryButton(context: Context, attrs: AttributeSet?) :
    BindingFrameLayout<IconTextBinding>(context, attrs) {

    //region Views
    var onButtonClickListener: OnClickListener? = null
        set(value) {
            field = value
            // The click listener goes on the inner root layout, not on this frame, as a
            // ButtonClickForwarder built with this view.
            binding.rootLayout.setOnClickListener(ButtonClickForwarder(this))
        }
    //endregion

    //region Ripple
    private lateinit var rippleBackground: RippleDrawable
    //endregion

    //region Initial properties
    private lateinit var collapsedContentDescription: String
    private var gravity: Int = Gravity.CENTER
    /**
     * Every dimension, resource and color falls back to NONE (0) when its attribute is absent, so
     * a missing collapsed size gives a 0 px collapsed button.
     */
    private var iconResId = NONE
    private var iconColor = NONE
    private var collapsedBottomMargin = NONE
    private var collapsedEndMargin = NONE
    private var collapsedStartMargin = NONE
    private var collapsedTopMargin = NONE
    private var collapsedSize = NONE
    private lateinit var expandedText: String
    private var cornerRadius = NONE
    private var expandedBottomMargin = NONE
    private var expandedEndMargin = NONE
    private var expandedStartMargin = NONE
    private var expandedTopMargin = NONE
    private var expandedWidth = NONE
    private var expandedHeight = NONE
    //endregion

    //region Props set by measuring
    private var measuredTextWidth = NONE
    /**
     * Together with measuredTextWidth, this is the text view's size at the expanded geometry and
     * serves as the end point for the root layout's height.
     */
    private var measuredTextHeight = NONE
    //endregion

    //region State props
    private var pendingProgress = 0F
    /**
     * Stays 0 until measurement has happened; currentProgress exposes it.
     */
    private var progress: Float = pendingProgress
    /**
     * Set by measureView. While it is false, setTransitionProgress only records pendingProgress.
     */
    private var measured = false

    val currentProgress: Float get() = progress
    //endregion

    override val layoutId: Int get() = R.layout.round_expandable_primary_button

    override fun onInit(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.RoundExpandablePrimaryButton).apply {
            collapsedContentDescription = context.getTypedArrayString(
                this, R.styleable.RoundExpandablePrimaryButton_collapsedContentDescription
            )
            gravity = getInt(R.styleable.RoundExpandablePrimaryButton_android_gravity, gravity)

            collapsedBottomMargin = getDimensionPixelOffset(
                R.styleable.RoundExpandablePrimaryButton_collapsedLayout_marginBottom, collapsedBottomMargin
            )
            collapsedEndMargin = getDimensionPixelOffset(
                R.styleable.RoundExpandablePrimaryButton_collapsedLayout_marginEnd,
                collapsedEndMargin
            )
            collapsedStartMargin = getDimensionPixelOffset(
                R.styleable.RoundExpandablePrimaryButton_collapsedLayout_marginStart, collapsedStartMargin
            )
            collapsedTopMargin = getDimensionPixelOffset(
                R.styleable.RoundExpandablePrimaryButton_collapsedLayout_marginTop, collapsedTopMargin
            )
            collapsedSize = getDimensionPixelSize(
                R.styleable.RoundExpandablePrimaryButton_collapsedLayout_size,
                collapsedSize
            )

            iconResId = getResourceId(R.styleable.RoundExpandablePrimaryButton_collapsedIcon, iconResId)
            iconColor = getColor(R.styleable.RoundExpandablePrimaryButton_collapsedIconTint, iconColor)

            // The XML start value is applied only after measurement.
            pendingProgress = getFloat(R.styleable.RoundExpandablePrimaryButton_transitionProgress, pendingProgress)

            cornerRadius = getDimensionPixelOffset(
                R.styleable.RoundExpandablePrimaryButton_expandedLayout_cornerRadius,
                cornerRadius
            )
            // getLayoutDimension keeps MATCH_PARENT and WRAP_CONTENT as their negative constants,
            // and resolveMeasureSpec turns them into measure specs.
            expandedHeight = getLayoutDimension(
                R.styleable.RoundExpandablePrimaryButton_expandedLayout_height,
                expandedHeight
            )
            expandedBottomMargin = getDimensionPixelOffset(
                R.styleable.RoundExpandablePrimaryButton_expandedLayout_marginBottom,
                expandedBottomMargin
            )
            expandedEndMargin = getDimensionPixelOffset(
                R.styleable.RoundExpandablePrimaryButton_expandedLayout_marginEnd,
                expandedEndMargin
            )
            expandedStartMargin = getDimensionPixelOffset(
                R.styleable.RoundExpandablePrimaryButton_expandedLayout_marginStart,
                expandedStartMargin
            )
            expandedTopMargin = getDimensionPixelOffset(
                R.styleable.RoundExpandablePrimaryButton_expandedLayout_marginTop,
                expandedTopMargin
            )
            expandedWidth = getLayoutDimension(
                R.styleable.RoundExpandablePrimaryButton_expandedLayout_width,
                expandedWidth
            )
            expandedText = context.getTypedArrayString(
                this, R.styleable.RoundExpandablePrimaryButton_expandedText
            )
        }.recycle()

        // mutate gives this view its own drawable state, so changing corner radii here leaves
        // other users of the same drawable resource untouched.
        rippleBackground = ContextCompat.getDrawable(context, R.drawable.round_expandable_primary_button_background)!!
            .mutate() as RippleDrawable

        // The inner root layout, not this frame, carries the ripple background and the gravity.
        binding.rootLayout.let { rootLayout ->
            rootLayout.background = rippleBackground

            (rootLayout.layoutParams as FrameLayout.LayoutParams)
                .gravity = gravity

            binding.text.setText(expandedText)
            binding.icon.setImageResource(iconResId)
            binding.icon.setColorFilter(iconColor)

            // Keep original traversal for accessibility
            rootLayout.accessibilityTraversalAfter = accessibilityTraversalAfter
            rootLayout.accessibilityTraversalBefore = accessibilityTraversalBefore
        }

        // measured is still false here, so this only records the progress.
        setTransitionProgress(pendingProgress)

        fun measureView() {
            measured = true
            // The text is measured against this view's size minus the expanded margins:
            // measuredWidth 360 with start and end margins of 16 gives an exact 328 for a
            // MATCH_PARENT width.
            val textWidthSpec = resolveMeasureSpec(expandedWidth, measuredWidth - (expandedStartMargin + expandedEndMargin))
            val textHeightSpec = resolveMeasureSpec(expandedHeight, measuredHeight - (expandedTopMargin + expandedBottomMargin))
            binding.text.measure(textWidthSpec, textHeightSpec)
            measuredTextWidth = binding.text.measuredWidth
            measuredTextHeight = binding.text.measuredHeight

            setTransitionProgress(pendingProgress)
        }

        // measuredWidth and measuredHeight are only valid after a layout pass, so measuring waits
        // for the next layout unless a current one exists.
        if (ViewCompat.isLaidOut(this) && isLayoutRequested.not()) {
            measureView()
        } else {
            doOnNextLayout {
                measureView()
            }
        }
    }

    /**
     * WRAP_CONTENT lets the text take its natural size, MATCH_PARENT uses the available size, and
     * any other value is taken as an exact pixel size.
     */
    private fun resolveMeasureSpec(value: Int, exactSize: Int): Int =
        when (value) {
            ViewGroup.LayoutParams.MATCH_PARENT -> {
                MeasureSpec.makeMeasureSpec(exactSize, MeasureSpec.EXACTLY)
            }
            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }
            else -> {
                // Use value directly
                MeasureSpec.makeMeasureSpec(value, MeasureSpec.EXACTLY)
            }
        }

    /**
     * @param progress A value between 0 and 1. At 0 the button is collapsed, at 1 the final expanded view
     * state is reached.
     */
    fun setTransitionProgress(progress: Float) {
        if (measured.not()) {
            pendingProgress = progress
            return
        }

        // This must be assigned first, because lerp and lerpRounded read this field rather than
        // the parameter.
        this.progress = progress

        // The corner radius runs from half the collapsed size, which makes a circle, to the
        // expanded radius: collapsedSize 48, radius 8 and progress 0.5 give 24 * 0.5 + 8 * 0.5 =
        // 16.
        val cornerRadius: Float = lerp(collapsedSize / 2F, cornerRadius.toFloat())
        (rippleBackground.findDrawableByLayerId(android.R.id.mask) as GradientDrawable).cornerRadius = cornerRadius
        (rippleBackground.findDrawableByLayerId(android.R.id.background) as GradientDrawable).cornerRadius =
            cornerRadius

        binding.rootLayout.let { rootLayout ->
            val layoutParams = rootLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Compute layout properties
            layoutParams.height = lerpRounded(collapsedSize, measuredTextHeight)
            // Width and height go from the square collapsedSize to the measured text size: 48 to a
            // text width of 300 at progress 0.5 gives 174.
            layoutParams.width = lerpRounded(collapsedSize, measuredTextWidth)
            layoutParams.bottomMargin = lerpRounded(collapsedBottomMargin, expandedBottomMargin)
            layoutParams.setMarginEnd(lerpRounded(collapsedEndMargin, expandedEndMargin))
            layoutParams.setMarginStart(lerpRounded(collapsedStartMargin, expandedStartMargin))
            layoutParams.topMargin = lerpRounded(collapsedTopMargin, expandedTopMargin)
            // Set layout properties
            rootLayout.layoutParams = layoutParams
            // Set content
            binding.text.let { text ->
                text.alpha = (1f * progress).toDouble().pow(3).toFloat()
                // Text alpha is progress cubed, so the text stays faint early: progress 0.5 gives
                // 0.125, and at exactly 0 the text turns INVISIBLE, keeping its space but not
                // being drawn.
                text.visibility = if (text.alpha == 0f) INVISIBLE else VISIBLE
            }
            binding.icon.let { icon ->
                icon.alpha = (1f * (1 - progress)).toDouble().pow(3).toFloat()
                // Icon alpha mirrors the text with (1 - progress) cubed: both are 0.125 at
                // progress 0.5, and at 1 the icon is hidden.
                icon.visibility = if (icon.alpha == 0f) INVISIBLE else VISIBLE
            }

            // Only the exact end value 1 announces the expanded text; any fraction below it keeps
            // the collapsed description.
            rootLayout.contentDescription = if (progress == 1f) expandedText else collapsedContentDescription
        }
    }

    /**
     * Uses the rounding Int lerp from androidx.compose.ui.util with the current progress field.
     */
    private fun lerpRounded(start: Int, end: Int): Int = lerp(start, end, progress)

    /**
     * Float blend weighted by the progress field: progress 0 returns start and 1 returns end.
     */
    private fun lerp(start: Float, end: Float): Float = end * progress + start * (1 - progress)

    companion object {

        private const val NONE = 0
    }
}

/*
 * View extensions for window insets, measuring, haptics and bitmaps. The
 * doOnApplyWindowInsetsRespect functions store a view's starting margins or paddings in a view tag
 * once, then install a listener that hands those values and each new insets to a callback, which
 * can pass them to applyMarginInsets or applyPaddingInsets so insets are added to the originals.
 * Each installer requests insets at once if the view is attached, or else after it attaches.
 * performHapticFeedbackCompat maps newer feedback constants to ones that older API levels support.
 */
package app.animation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import io.jallalio.neptune.R

/**
 * A view holds a single insets listener, so this replaces any earlier one. An attached view gets
 * insets requested now; a detached view gets a one-shot attach listener that removes itself and
 * then requests them.
 */
fun View.applyInsets(apply: (View, WindowInsets) -> Unit) {
    setOnApplyWindowInsetsListener(ApplyInsetsListener(apply))
    if (ViewCompat.isAttachedToWindow(this)) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

fun View.doOnApplyWindowInsetsRespectMargins(apply: (View, WindowInsets, InitialSpacings) -> Unit) {
    // The tag is written only on the first call, so later calls keep the margins from before any
    // insets were added. Layout params that are null or not MarginLayoutParams record 0 on every
    // side.
    if (getTag(R.id.general_view_initial_margins) == null) {
        setTag(
            R.id.general_view_initial_margins,
            InitialSpacings(
                top = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                end = layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.marginEnd else 0 },
                bottom = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                start = layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.marginStart else 0 },
            ),
        )
    }

    setOnApplyWindowInsetsListener(MarginInsetsListener(this, apply))
    if (ViewCompat.isAttachedToWindow(this)) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

fun ViewGroup.doOnApplyWindowInsetsRespectPaddings(apply: (View, WindowInsets, InitialSpacings) -> Unit) {
    // Paddings are also captured only once, so repeated calls don't stack insets on top of earlier
    // insets.
    if (getTag(R.id.general_view_initial_paddings) == null) {
        setTag(
            R.id.general_view_initial_paddings,
            InitialSpacings(
                top = paddingTop,
                end = paddingEnd,
                bottom = paddingBottom,
                start = paddingStart,
            ),
        )
    }
    setOnApplyWindowInsetsListener(PaddingInsetsListener(this, apply))
    if (ViewCompat.isAttachedToWindow(this)) {
        requestApplyInsets()
    } else {
        // A detached view registers InsetsApplyOnAttachListener here instead of the inline
        // listener that applyInsets uses.
        addOnAttachStateChangeListener(InsetsApplyOnAttachListener(this, this))
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun View.runWhenAttached(noinline action: () -> Unit) {
    // The action runs only if the view is attached right now; otherwise it is dropped, not
    // deferred.
    if (isAttachedToWindow) {
        action()
    }
}

fun View.verticalMargins(): Int {
    val params = (layoutParams as? ViewGroup.MarginLayoutParams)

    // For example, a top margin of 8 and a bottom margin of 12 give 20; without MarginLayoutParams
    // the result is 0.
    return (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
}

/**
 * Adds the left and right margins, not start and end: a width of 100 with margins of 4 and 6 gives
 * 110.
 */
val View.widthIncludingMargins: Int
    get() {
        val params = (layoutParams as? ViewGroup.MarginLayoutParams)
        val margins = (params?.leftMargin ?: 0) + (params?.rightMargin ?: 0)

        return width + margins
    }

fun View.isImeVisible(): Boolean {
    // Returns false when there are no root insets, for example before the view is attached.
    return ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) == true
}

/**
 * The width is fixed to the anchor's width. The height is unbounded when there is no height
 * anchor, or capped at that anchor's height. Anchors that are not yet laid out have size 0, and
 * the call overwrites this view's measured size.
 */
fun View.measureHeight(horizontalAnchor: View, heightAnchorView: View?): Int {
    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
        horizontalAnchor.width,
        View.MeasureSpec.EXACTLY,
    )
    val heightMeasureSpec = if (heightAnchorView == null) {
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    } else {
        View.MeasureSpec.makeMeasureSpec(heightAnchorView.height, View.MeasureSpec.AT_MOST)
    }
    measure(widthMeasureSpec, heightMeasureSpec)
    return measuredHeight
}

/**
 * When bit 0 of [match] is set, the parent view is used as width anchor instead of [rootView].
 */
/**
 * The call with both defaults: the parent as width anchor, no height anchor.
 */
fun View.measureHeightDefault(): Int = measureHeight(parent as View, null)

/**
 * For example, match 3 has bit 0 set and uses the parent as width anchor, while match 2 uses
 * rootView; the height is never capped.
 */
fun View.measureHeightDefault(rootView: ConstraintLayout, match: Int): Int {
    val widthAnchorView = if ((match and 1) != 0) parent as View else rootView
    val heightAnchorView = null

    return measureHeight(widthAnchorView, heightAnchorView)
}

/**
 * With removeAfterLayout false the action runs on every layout change; with true it runs once, on
 * the next one. A layout that already happened does not trigger it.
 */
inline fun View.doOnLayout(
    removeAfterLayout: Boolean,
    crossinline action: () -> Unit,
) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            if (removeAfterLayout) {
                view.removeOnLayoutChangeListener(this)
            }
            action()
        }
    })
}

fun View.performHapticFeedbackCompat(feedbackConstant: Int) {
    // A value of -1 means no feedback and skips the mapping. getFeedbackConstant can also return
    // -1, and then nothing is performed.
    val feedbackConstant = when (feedbackConstant) {
        -1 -> -1
        else -> feedbackConstant.getFeedbackConstant()
    }

    if (feedbackConstant != -1) {
        performHapticFeedback(feedbackConstant)
    }
}

/**
 * Maps constants not supported on the running API level to older equivalents, or -1 for none.
 */
private fun Int.getFeedbackConstant(): Int {
    // Three downgrade steps run in order, each reading the previous result. Below API 34, toggle,
    // gesture-threshold, segment and drag constants are replaced; below API 30, gesture, confirm
    // and reject constants are replaced; below API 27, release and text-handle constants become
    // -1. Example: on API 29, REJECT becomes LONG_PRESS.
    val constantBelowU = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        when (this) {
            HapticFeedbackConstants.TOGGLE_ON -> HapticFeedbackConstants.CONTEXT_CLICK
            HapticFeedbackConstants.GESTURE_THRESHOLD_ACTIVATE -> HapticFeedbackConstants.CONTEXT_CLICK
            HapticFeedbackConstants.SEGMENT_TICK -> HapticFeedbackConstants.CONTEXT_CLICK
            HapticFeedbackConstants.TOGGLE_OFF -> HapticFeedbackConstants.CLOCK_TICK
            HapticFeedbackConstants.GESTURE_THRESHOLD_DEACTIVATE -> HapticFeedbackConstants.CLOCK_TICK
            HapticFeedbackConstants.SEGMENT_FREQUENT_TICK -> HapticFeedbackConstants.CLOCK_TICK
            HapticFeedbackConstants.DRAG_START -> HapticFeedbackConstants.LONG_PRESS
            else -> this
        }
    } else {
        this
    }

    val constantBelowR = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        when (constantBelowU) {
            HapticFeedbackConstants.GESTURE_START -> HapticFeedbackConstants.VIRTUAL_KEY
            HapticFeedbackConstants.GESTURE_END -> HapticFeedbackConstants.CONTEXT_CLICK
            HapticFeedbackConstants.CONFIRM -> HapticFeedbackConstants.VIRTUAL_KEY
            HapticFeedbackConstants.REJECT -> HapticFeedbackConstants.LONG_PRESS
            else -> constantBelowU
        }
    } else {
        constantBelowU
    }

    val feedbackConstant = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
        when (constantBelowR) {
            HapticFeedbackConstants.KEYBOARD_RELEASE -> -1
            HapticFeedbackConstants.VIRTUAL_KEY_RELEASE -> -1
            HapticFeedbackConstants.TEXT_HANDLE_MOVE -> -1
            else -> constantBelowR
        }
    } else {
        constantBelowR
    }

    return feedbackConstant
}

fun View.setHeight(height: Int) {
    // Requires the layout params to be set already; reassigning them requests a new layout.
    updateLayoutParams {
        this.height = height
    }
}

fun View.applyMarginInsets(
    insets: WindowInsets,
    initialSpacings: InitialSpacings?,
) {
    // The merged insets cover the system bars, the keyboard and the cutout, so with the keyboard
    // open the bottom inset is at least the keyboard's height.
    val insets = insets.getAllInsets()

    // The cast throws unless the view has MarginLayoutParams. The top margin is written back
    // unchanged, and only the bottom becomes inset plus original: an inset of 48 and an original
    // of 16 give 64, and no original counts as 0.
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        bottomMargin = insets.bottom + (initialSpacings?.bottom ?: 0)
    }
}

fun View.applyPaddingInsets(
    insets: WindowInsets,
    keepTopPadding: Boolean = false,
    keepBottomPadding: Boolean = false,
    initialSpacings: InitialSpacings? = null,
) {
    // Left and right padding stay as they are. A kept side keeps its current padding; any other
    // side becomes inset plus original, so a top inset of 24 and an original of 8 give 32.
    val insets = insets.getAllInsets()
    val topPadding =
        if (keepTopPadding) paddingTop else insets.top + (initialSpacings?.top ?: 0)
    val bottomPadding =
        if (keepBottomPadding) paddingBottom else insets.bottom + (initialSpacings?.bottom ?: 0)
    setPadding(paddingLeft, topPadding, paddingRight, bottomPadding)
}

/**
 * Measures the view without constraints, lays it out and draws it into a new bitmap.
 */
fun View.toBitmap(): Bitmap {
    // With unspecified specs the view takes its natural size, is laid out at the origin and is
    // drawn into an ARGB_8888 bitmap of that size. Bitmap.createBitmap throws if the width or
    // height is 0.
    val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthSpec, heightSpec)
    layout(
        0,
        0,
        measuredWidth,
        measuredHeight,
    )
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))

    return bitmap
}

/** The system bars', keyboard's and display cutout's insets together. */
fun WindowInsets.getAllInsets(): Insets =
    WindowInsetsCompat.toWindowInsetsCompat(this).getInsets(
        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.displayCutout()
    )

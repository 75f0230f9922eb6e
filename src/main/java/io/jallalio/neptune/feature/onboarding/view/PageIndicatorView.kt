/*
 * Draws one filled dot per ViewPager2 page and blends each dot's color between the unselected and
 * selected colors by its distance from the fractional position pageOffset. attachViewPager
 * registers a page callback on the pager and an adapter observer on the pager's adapter, then
 * reads the item count, so the pager needs its adapter first. pageOffset is read on every draw,
 * and updateContentDescription and refreshDots are reachable by the listener objects this view
 * creates. A tap released on the left half moves the pager back one page, and one released on the
 * right half goes through performClick to move forward.
 */
package io.jallalio.neptune.feature.onboarding.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.core.graphics.ColorUtils
import io.jallalio.neptune.R
import kotlin.math.absoluteValue
import kotlin.math.min
import app.onboarding.listeners.PageIndicatorAdapterObserver
import app.onboarding.listeners.PageIndicatorPageCallback

/**
 * Small indicator view showing the pages in [ViewPager2] by drawing the dots.
 */
class PageIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    internal var viewPager: ViewPager2? = null

    private var dotRadius = 0
    private var dotSpacing = 0

    internal var totalDots = 0
        private set
    /**
     * Fractional pager position: dot i is fully selected when this equals i and fully unselected
     * when it is one page or more away.
     */
    internal var pageOffset = 0F

    /**
     * Setting either color invalidates, so the dots are redrawn with the new color.
     */
    @ColorInt
    var selectedColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    @ColorInt
    var unselectedColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Both listeners are built once with this view and only registered in attachViewPager.
     */
    internal val pageChangeCallback = PageIndicatorPageCallback(this)

    internal val adapterDataObserver = PageIndicatorAdapterObserver(this)

    // Set on ACTION_DOWN so that only a matching ACTION_UP changes the page
    private var pressStarted = false

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView)
        // Without these attributes the radius and spacing stay 0, and a 0 radius draws no visible
        // dot.
        dotRadius = arr.getDimensionPixelSize(R.styleable.PageIndicatorView_pageIndicatorDotRadius, dotRadius)
        dotSpacing = arr.getDimensionPixelOffset(R.styleable.PageIndicatorView_pageIndicatorDotSpacing, dotSpacing)
        selectedColor = arr.getColor(
            R.styleable.PageIndicatorView_pageIndicatorSelectedColor,
            ContextCompat.getColor(context, R.color.colorActionSecondaryDefault)
        )
        unselectedColor = arr.getColor(
            R.styleable.PageIndicatorView_pageIndicatorUnselectedColor,
            ContextCompat.getColor(context, R.color.colorSurfaceReduced)
        )
        arr.recycle()

        // Lets screen readers focus the view and read its content description, which carries the
        // page position.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        isFocusable = true
        ViewCompat.setScreenReaderFocusable(this, true)
    }

    @MainThread
    fun attachViewPager(viewPager: ViewPager2) {
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // The pager must be stored first, because requireAdapter reads the adapter through it and
        // throws IllegalStateException when there is none.
        requireAdapter().also { adapter ->
            adapter.registerAdapterDataObserver(adapterDataObserver)
            setTotalDots(adapter.itemCount)
        }
    }

    private fun setTotalDots(totalDots: Int) {
        // Redraws only when the count actually changes.
        if (this.totalDots != totalDots) {
            this.totalDots = totalDots
            invalidate()
        }
    }

    private fun requireAdapter(): RecyclerView.Adapter<*> {
        val adapter = viewPager?.adapter
        check(adapter != null) {
            "Please attach adapter before PageIndicatorView"
        }
        return adapter
    }

    /**
     * Formats a 1-based position: index 2 with 4 dots is passed as 3 and 4.
     */
    internal fun updateContentDescription(currentPageIndex: Int, totalDots: Int) {
        contentDescription = context.getString(
            R.string.onboarding_pageIndicator_contentDescription, currentPageIndex + 1, totalDots
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Distance from the first dot's left edge to the last dot's right edge: 4 dots, spacing 20
        // and radius 5 give 20 * 3 + 10 = 70 px.
        val totalWidth = dotSpacing * (totalDots - 1) + 2 * dotRadius
        // Center of the first dot, placed so the row is centered in the padded area: width 100, no
        // padding and the row above give 50 - 35 + 5 = 20, and the last dot lands at 80.
        val originX = (width - paddingStart - paddingEnd) / 2F + paddingStart - totalWidth / 2F + dotRadius
        val originY = (height - paddingTop - paddingBottom) / 2F + paddingTop

        for (i in 0 until totalDots) {
            val x = originX + i * dotSpacing
            // With pageOffset 1.25, dot 1 has offset 0.25 and gets 75% of the selected color, dot
            // 2 has 0.75 and gets 25%, and the other dots get none.
            val offset = (i - pageOffset).absoluteValue.coerceIn(0F, 1F)
            paint.color = ColorUtils.blendARGB(unselectedColor, selectedColor, 1 - offset)
            canvas.drawCircle(x, originY, dotRadius.toFloat(), paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The desired size wraps the dots plus padding. AT_MOST caps it at the offered size, and
        // any other mode takes the spec size unchanged.
        val desiredHeight = dotRadius * 2 + paddingTop + paddingBottom
        val desiredWidth = dotRadius * 2 + dotSpacing * (totalDots - 1) + paddingStart + paddingEnd

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val height: Int

        val width: Int = when (widthMode) {
            MeasureSpec.AT_MOST -> min(desiredWidth, widthSize)
            else -> widthSize
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        height = when (heightMode) {
            MeasureSpec.AT_MOST -> min(desiredHeight, heightSize)
            else -> heightSize
        }

        setMeasuredDimension(width, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        return when {
            // The down event is consumed so that the view receives the ACTION_UP that follows.
            event.action == MotionEvent.ACTION_DOWN -> {
                pressStarted = true
                true
            }
            event.action == MotionEvent.ACTION_UP && pressStarted -> {
                // do an on click event by detecting if the user released the finger on left or right side of the view
                pressStarted = false
                // With width 200 the split is at 100: a release at x 40 goes back and one at x 150
                // goes forward.
                val half = width / 2F
                if (event.x < half) {
                    viewPager?.let { it.currentItem = it.currentItem - 1 }
                } else {
                    performClick()
                }
                true
            }
            else -> {
                // no-op if no click has been performed
                false
            }
        }
    }

    override fun performClick(): Boolean {
        super.performClick()
        // Advances one page. Accessibility click actions also call performClick, so they move
        // forward too.
        viewPager?.let { it.currentItem = it.currentItem + 1 }
        return true
    }

    companion object {

        /**
         * Re-reads the adapter's item count and updates the description for the pager's current
         * page. The description is skipped when no pager is attached, but requireAdapter throws
         * first in that case.
         */
        fun refreshDots(view: PageIndicatorView) {
            view.setTotalDots(view.requireAdapter().itemCount)
            view.viewPager?.currentItem?.let {
                view.updateContentDescription(it, view.totalDots)
            }
        }
    }
}

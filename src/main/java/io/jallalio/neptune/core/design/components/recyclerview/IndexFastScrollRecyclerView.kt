/*
 * Draws a vertical strip of section labels over the right edge of a list and lets touches on that
 * strip jump the list to a section. Every override works through the scroller controller.
 * onSizeChanged stores the strip's rectangle in it, and draw reads that rectangle along with its
 * colours, sections and selected section. The touch handlers set its dragging flag and selected
 * section and then ask it to scroll. setAdapter passes each new adapter on to it. scroller is set
 * at the end of init, after the styled attributes are read.
 */
package io.jallalio.neptune.core.design.components.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.IndexBarController
import io.StyleableIds
import kotlin.math.min

class IndexFastScrollRecyclerView(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs) {

    // region Attributes.
    var indexBarWidth = 0
        private set
    var indexBarBackgroundColor = 0
        private set
    var indexBarTextSize = 0
        private set
    var indexBarTextColor = 0
        private set
    var indexBarHighlightTextColor = 0
        private set
    var indexBarTextTypeFace = 0
        private set
    // endregion

    private var indexBarEnabled = true
    private val gestureDetector =
        GestureDetector(getContext(), GestureDetector.SimpleOnGestureListener())

    /**
     * Created in init with this view; every override below reads it.
     */
    lateinit var scroller: IndexBarController

    /**
     * Paints after super.draw so the strip sits on top of the list items. The background is
     * painted whenever the strip is visible, even if there are no sections.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (scroller.isVisible) {
            (Paint()).also { backgroundPaint ->
                backgroundPaint.color = scroller.indexBarBackgroundColor
                backgroundPaint.isAntiAlias = true
                canvas.drawRect(scroller.indexBarRect, backgroundPaint)
            }
            val sections = scroller.sections
            // Returning here also keeps the division by sections.size below from ever seeing zero.
            if (sections.isNullOrEmpty()) return

            (Paint()).also { indexTextPaint ->
                indexTextPaint.color = scroller.indexBarTextColor
                indexTextPaint.isAntiAlias = true
                indexTextPaint.textSize = scroller.indexBarTextSize.toFloat()
                indexTextPaint.typeface = scroller.indexBarTypeface
                val indexHeight = scroller.indexBarRect.height()
                // Each label gets an equal slice of the strip, e.g. a 260 px strip with 26
                // sections gives 10 px slices.
                val sectionHeight = indexHeight / sections.size
                // This is the space left in a slice after the font's line height; half of it
                // becomes top padding, which centres the text. For example, a 10 px slice with an
                // 8 px line height gives 1 px of padding.
                val textHeight =
                    sectionHeight - (indexTextPaint.descent() - indexTextPaint.ascent())
                val yPadding = textHeight / 2
                for (sectionIndex in sections.indices) {
                    // A highlight colour of -1 turns highlighting off, so every label keeps the
                    // base colour. Otherwise the colour is reset on each pass because one Paint is
                    // shared by all labels.
                    if (scroller.indexBarHighlightTextColor != -1) {
                        if (scroller.selectedSection > -1 && sectionIndex == scroller.selectedSection) {
                            indexTextPaint.color = scroller.indexBarHighlightTextColor
                        } else {
                            indexTextPaint.color = scroller.indexBarTextColor
                        }
                    }
                    // Centres the label in the strip: half the strip width minus half the text
                    // width, then shifted by the rectangle's left edge.
                    val xPosition = scroller.indexBarWidth / 2f -
                        indexTextPaint.measureText(sections[sectionIndex].toString()) / 2
                    canvas.drawText(
                        sections[sectionIndex].toString(),
                        xPosition + scroller.indexBarRect.left,
                        sectionIndex * sectionHeight + scroller.indexBarRect.top + yPadding -
                            indexTextPaint.ascent(),
                        indexTextPaint,
                    )
                }
            }
        }
    }

    /**
     * Claiming a touch that lands in the strip keeps it from the list items and routes the rest of
     * the gesture to onTouchEvent.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (indexBarEnabled) {
            if (scroller.isTouchInIndexBar(event.x, event.y)) {
                return true
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * Uses the larger of the new and old heights. When that height exceeds maxPopupWidth, the
     * strip is a band of that size centred vertically; otherwise it spans the whole height. For
     * example, height 1000 and maxPopupWidth 600 give a top margin of 200 and a rectangle from 200
     * to 800.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        val recyclerViewHeight = if (height > oldHeight) {
            height.toFloat()
        } else {
            oldHeight.toFloat()
        }
        val topMargin =
            if (recyclerViewHeight != min(recyclerViewHeight, scroller.maxPopupWidth)) {
                (recyclerViewHeight - scroller.maxPopupWidth) / 2
            } else {
                0f
            }
        scroller.indexBarRect = RectF(
            (width - scroller.indexBarWidth).toFloat(),
            topMargin,
            width.toFloat(),
            recyclerViewHeight - topMargin,
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (indexBarEnabled) {
            // ACTION_DOWN inside the strip starts a drag. ACTION_MOVE is consumed for the whole
            // drag but only changes section while the finger stays inside the strip. ACTION_UP
            // ends the drag and sets the selection to -1, which draw treats as no highlight.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (scroller.isTouchInIndexBar(event.x, event.y)) {
                        scroller.isDragging = true
                        scroller.selectedSection =
                            scroller.getSectionIndexForY(event.y)
                        scroller.scrollToSection()
                        return true
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (scroller.isDragging) {
                        if (scroller.isTouchInIndexBar(event.x, event.y)) {
                            scroller.selectedSection = scroller.getSectionIndexForY(event.y)
                            scroller.scrollToSection()
                        }
                        return true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (scroller.isDragging) {
                        scroller.isDragging = false
                        scroller.selectedSection = -1
                    }
                }
            }
            // Reached only by events that were not consumed above.
            gestureDetector.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        scroller.attachAdapter(adapter)
    }

    /**
     * Reads six attributes by fixed index, taking -1 for any that are absent; with no attrs all
     * six stay 0. The TypedArray must be recycled after reading.
     */
    init {
        if (attrs != null) {
            val ta =
                context.obtainStyledAttributes(attrs, StyleableIds.sixCustomAttrs, 0, 0)
            // Indices into StyleableIds.sixCustomAttrs.
            indexBarWidth = ta.getResourceId(5, -1)
            indexBarBackgroundColor = ta.getResourceId(0, -1)
            indexBarTextSize =
                 ta.getResourceId(3, -1)
            indexBarTextColor =
                 ta.getResourceId(2, -1)
            indexBarHighlightTextColor = ta.getResourceId(1, -1)
            indexBarTextTypeFace = ta.getResourceId(4, -1)
            ta.recycle()
        }
        scroller = IndexBarController(context, this)
    }

    /**
     * Switches touch handling and drawing of the strip on or off together.
     */
    fun setIndexBarVisibility(enabled: Boolean) {
        indexBarEnabled = enabled
        scroller.isVisible = enabled
    }
}

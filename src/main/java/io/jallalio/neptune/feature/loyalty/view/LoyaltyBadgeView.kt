/*
 * Draws a rounded hexagonal badge behind and around its child views and keeps an 8:9
 * width-to-height ratio. onMeasure derives the size from that ratio and gives the children the
 * size minus a shadow padding. onSizeChanged then sets the stroke widths, builds the inner and
 * outer paths and renders the shadow into a bitmap. dispatchDraw paints the shadow, the fill, the
 * children clipped to the outline, the inner stroke and the outer stroke, in that order. Colours
 * come from XML attributes, fall back to theme colours and can be changed through the properties.
 */
package io.jallalio.neptune.feature.loyalty.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import io.jallalio.neptune.R
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Height to width of the badge's hexagon (8:9 width to height, as the Compose badge).
 */
private const val RATIO = 9f / 8f

class LoyaltyBadgeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private val outerStrokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    private val innerStrokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        // The blur radius equals the elevation, and the shadow is offset downward by that same
        // amount.
        setShadowLayer(elevation, 0f, elevation, color)
    }
    /**
     * Twice the elevation, e.g. an elevation of 4px reserves 8px for the blurred, downward-offset
     * shadow.
     */
    private val shadowPadding: Int
        get() = (2 * elevation).toInt()

    var fillColor: Int
        get() = fillPaint.color
        set(value) {
            fillPaint.color = value
        }

    var innerStrokeColor: Int
        get() = innerStrokePaint.color
        set(value) {
            innerStrokePaint.color = value
        }

    var outerStrokeColor: Int
        get() = outerStrokePaint.color
        set(value) {
            outerStrokePaint.color = value
        }

    var shadowColor: Int
        get() = shadowPaint.color
        set(value) {
            shadowPaint.color = value
            // A shadow layer keeps the colour it was given, so it is set again here; changing only
            // the paint colour would not recolour the shadow.
            shadowPaint.setShadowLayer(elevation, 0f, elevation, shadowPaint.color)
        }

    private var innerPath = Path()
    private var outerPath = Path()
    /**
     * Stays null until the first onSizeChanged; while it is null, dispatchDraw skips the shadow.
     */
    private var shadowBitmap: Bitmap? = null

    init {
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.LoyaltyBadgeView,
            0,
            0
        )
        fillColor = styledAttributes.getColor(
            R.styleable.LoyaltyBadgeView_badgeFillColor,
            ContextCompat.getColor(context, R.color.colorSurfaceDefault)
        )
        innerStrokeColor = styledAttributes.getColor(
            R.styleable.LoyaltyBadgeView_badgeInnerStrokeColor,
            ContextCompat.getColor(context, R.color.colorBorderOnSelectedDefault)
        )
        outerStrokeColor = styledAttributes.getColor(
            R.styleable.LoyaltyBadgeView_badgeOuterStrokeColor,
            ContextCompat.getColor(context, R.color.colorBorderOnSelectedDefault)
        )
        shadowColor = styledAttributes.getColor(
            R.styleable.LoyaltyBadgeView_badgeShadowColor,
            ContextCompat.getColor(context, R.color.colorShadowReduced)
        )
        // A TypedArray must be recycled once all its attributes have been read.
        styledAttributes.recycle()
    }

    /**
     * The horizontal centre comes from the view width, while the vertical centre and the radii
     * come from size. This centres the badge horizontally and leaves the space below size free for
     * the shadow.
     */
    fun createBadgePath(strokeWidth: Float, size: Int): Path {
        val path = Path()

        val cX = width / 2f // centered X position of view
        val cY = size / 2f // centered Y position of view
        val sideRadius = size * 0.046296295f // radius of the rounded corners
        val margin = size - strokeWidth
        // Worked example: with size 216 and strokeWidth 2, margin is 214 and sideRadius is 10. The
        // radius is then (214 + 10 − 10·0.5)/2 = 109.5, which puts the corner centres at 99.5.
        val outerHexagonRadius = (margin + sideRadius - sideRadius * cos((PI / 3).toFloat())) / 2
        // Distance from the center to the center of each corner circle
        val cornerCenterRadius = outerHexagonRadius - sideRadius

        // The first corner sits at PI/6 radians, which is 30 degrees
        var angle = (PI / 6).toFloat()

        // The path starts 90° away from the first corner centre at 30°, which is exactly where
        // that corner's curve ends. The loop's first lineTo therefore draws the side leading to
        // the next corner.
        path.moveTo(
            cX + cornerCenterRadius * cos(angle) + sideRadius * cos((PI / 2).toFloat()),
            cY + cornerCenterRadius * sin(angle) + sideRadius * sin((PI / 2).toFloat())
        )

        // Each step draws a straight side and then a rounded corner
        for (i in 0 until 6) {
            // Adding 60° before drawing puts the corners at 90°, 150°, 210°, 270°, 330° and 390°.
            // Because y grows downward on screen, 90° is the bottom vertex and 270° is the top
            // vertex.
            angle += (PI / 3).toFloat()
            path.lineTo(
                // start of the rounded corner
                cX + cornerCenterRadius * cos(angle) + sideRadius * cos(angle - (PI / 3).toFloat()),
                cY + cornerCenterRadius * sin(angle) + sideRadius * sin(angle - (PI / 3).toFloat())
            )
            path.quadTo(
                // the sharp hexagon vertex acts as control point
                cX + outerHexagonRadius * cos(angle),
                cY + outerHexagonRadius * sin(angle),
                // end of the rounded corner
                cX + cornerCenterRadius * cos(angle) + sideRadius * cos(angle + (PI / 3).toFloat()),
                cY + cornerCenterRadius * sin(angle) + sideRadius * sin(angle + (PI / 3).toFloat())
            )
        }
        // The last corner ends at 30° + 360°, which is the moveTo point, so close adds no visible
        // segment.
        path.close()
        return path
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The shadow is drawn first and without a clip, so it shows outside the hexagon.
        shadowBitmap?.also { canvas.drawBitmap(it, 0f, 0f, null) }
        canvas.drawPath(outerPath, fillPaint)
        canvas.save()
        // The clip keeps the children and the inner stroke inside the outline. restore removes it
        // before the outer stroke is drawn.
        canvas.clipPath(outerPath)
        super.dispatchDraw(canvas)
        canvas.drawPath(innerPath, innerStrokePaint)
        canvas.restore()
        canvas.drawPath(outerPath, outerStrokePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Each branch fills a free side from the ratio, e.g. an exact width of 160 with an
        // unspecified height measures 160×180. In the other cases the badge is fitted into the
        // given sizes: 160×300 gives 160×180, and 200×180 gives 160×180.
        when {
            widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED -> {
                setMeasuredDimension(suggestedMinimumWidth, (suggestedMinimumWidth * RATIO).toInt())
            }
            widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.UNSPECIFIED -> {
                setMeasuredDimension(widthSize, (widthSize * RATIO).toInt())
            }
            widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.AT_MOST -> {
                setMeasuredDimension(widthSize, min(heightSize, (widthSize * RATIO).toInt()))
            }
            widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.EXACTLY -> {
                setMeasuredDimension((heightSize / RATIO).toInt(), heightSize)
            }
            widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.EXACTLY -> {
                setMeasuredDimension(min(widthSize, (heightSize / RATIO).toInt()), heightSize)
            }
            else -> {
                if (widthSize < (heightSize / RATIO).toInt()) {
                    setMeasuredDimension(widthSize, (widthSize * RATIO).toInt())
                } else {
                    setMeasuredDimension((heightSize / RATIO).toInt(), heightSize)
                }
            }
        }
        // The children are measured exactly to the badge minus shadowPadding, e.g. 160×180 with an
        // elevation of 4 gives 152×172.
        for (child in this) {
            measureChild(
                child,
                MeasureSpec.makeMeasureSpec(measuredWidth - shadowPadding, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight - shadowPadding, MeasureSpec.EXACTLY)
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Worked example: for 160×180 with an elevation of 4, size is min(180, 180) − 8 = 172. The
        // strokes then come out at about 7.17 and 1.59.
        val size = min((width * RATIO).toInt(), height) - shadowPadding

        innerStrokePaint.strokeWidth = size * 0.041666668f
        outerStrokePaint.strokeWidth = size * 0.009259259f

        // A thicker stroke leaves a smaller margin, so the inner hexagon is smaller: for size 172
        // the margins are about 164.8 and 170.4.
        innerPath = createBadgePath(innerStrokePaint.strokeWidth, size)
        outerPath = createBadgePath(outerStrokePaint.strokeWidth, size)

        // The bottom padding equals the height taken off the children in onMeasure, so the shadow
        // band stays free below them.
        setPadding(paddingLeft, paddingTop, paddingRight, shadowPadding)

        // The shadow is rasterised once per size change into a bitmap the size of the view, so
        // dispatchDraw only has to copy it.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawPath(outerPath, shadowPaint)
        shadowBitmap = bitmap
    }
}

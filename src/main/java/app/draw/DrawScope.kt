package app.draw

import app.geometry.CornerRadius
import app.geometry.Offset
import app.geometry.Size
import app.geometry.SizeMath
import app.graphics.Brush
import app.graphics.ColorFilter
import app.graphics.ImageBitmap
import app.graphics.Path
import app.graphics.PathEffect
import app.unit.Density
import app.unit.IntOffset
import app.unit.IntSize
import app.unit.LayoutDirection

/**
 * Receiver scope for drawing operations. Colors, offsets and sizes are passed as packed [Long] values.
 */
interface DrawScope : Density {

    /**
     * Size of the current drawing environment
     */
    val size: Long
        get() = drawContext.size

    /**
     * Center of the current drawing environment
     */
    val center: Long
        get() = SizeMath.center(drawContext.size)

    /**
     * Object holding the size of the current drawing environment.
     */
    val drawContext: CanvasDrawScope.DrawContextImpl

    /**
     * Layout direction of the drawing environment.
     */
    val layoutDirection: LayoutDirection

    /**
     * Draws an image region given by source and destination offsets and sizes.
     */
    fun drawImageRect(
        image: ImageBitmap,
        srcOffset: Long = IntOffset.Zero,
        srcSize: Long = IntSize.of(image.width, image.height),
        dstOffset: Long = IntOffset.Zero,
        dstSize: Long = srcSize,
        alpha: Float = 1f,
        style: DrawStyle = Fill,
        colorFilter: ColorFilter? = null,
        blendMode: Int = 3,
        filterQuality: Int = 1
    ) {
        drawImageRect(image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, colorFilter, blendMode)
    }

    /**
     * Draws an image at the given top left offset.
     */
    fun drawImageFill(
        image: ImageBitmap,
        topLeft: Long = Offset.Zero,
        alpha: Float = 1.0f,
        style: DrawStyle = Fill,
        colorFilter: ColorFilter?,
        blendMode: Int = 3,
    )

    /**
     * Draws a rectangle with the given [Brush].
     */
    fun drawRectFill(
        brush: Brush,
        offset: Long = Offset.Zero,
        size: Long = offsetFromCenter(this.size, offset),
        alpha: Float = 1.0f,
        style: DrawStyle = Fill,
        colorFilter: ColorFilter? = null,
        blendMode: Int = 3,
    )

    /**
     * Unlike drawRectFill, offset and size have no defaults here, so callers must always pass
     * both.
     */
    fun drawRectStroke(
        brush: Brush,
        offset: Long,
        size: Long,
        strokeWidth: Float = 0.0f,
        cap: Int = 0,
        pathEffect: PathEffect? = null,
        alpha: Float = 1.0f,
        colorFilter: ColorFilter? = null,
        blendMode: Int = 3,
    )

    /**
     * Draws a rounded rectangle with the given [Brush].
     */
    fun drawRoundRectStroke(
        brush: Brush,
        topLeft: Long = Offset.Zero,
        size: Long = offsetFromCenter(this.size, topLeft),
        cornerRadius: Long = CornerRadius.Zero,
        alpha: Float = 1.0f,
        style: DrawStyle = Fill,
        colorFilter: ColorFilter? = null,
        blendMode: Int = 3,
    )

    /**
     * Every parameter is required, including style, alpha and blendMode. The color is a packed
     * Long rather than a Brush.
     */
    fun drawRoundRectFill(
        offset: Long,
        size: Long,
        cornerRadius: Long,
        color: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
    )

    /**
     * Like drawRoundRectFill, this has no defaults, so each call spells out alpha, style,
     * colorFilter and blendMode.
     */
    fun drawPathFill(
        path: Path,
        color: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    )

    /**
     * Draws a circle with the given color.
     */
    fun drawCircleFill(
        color: Long,
        radius: Float = Size.minDimension(this.size) / 2.0f,
        center: Long = this.center,
        alpha: Float = 1.0f,
        style: DrawStyle = Fill,
        colorFilter: ColorFilter? = null,
        blendMode: Int = 3,
    )

    /**
     * This takes a packed color instead of a Brush. Offset and size are required, while the stroke
     * settings default.
     */
    fun drawPointsStroke(
        color: Long,
        offset: Long,
        size: Long,
        strokeWidth: Float = 0.0f,
        cap: Int = 0,
        pathEffect: PathEffect? = null,
        alpha: Float = 1.0f,
        colorFilter: ColorFilter? = null,
        blendMode: Int = 3,
    )

    /**
     * Alpha has a default but the following style does not. Positional callers must therefore pass
     * alpha too, and only named arguments let alpha default.
     */
    fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float = 1.0f,
        style: DrawStyle,
        colorFilter: ColorFilter? = null,
        blendMode: Int = 3,
    )

    /**
     * The defaults for alpha, style, colorFilter and blendMode match those of drawRectFill.
     */
    fun drawPathOrRect(
        path: Path,
        brush: Brush,
        alpha: Float = 1f,
        style: DrawStyle = Fill,
        colorFilter: ColorFilter? = null,
        blendMode: Int = 3,
    )

    /**
     * The default size is the room left from topLeft to the far edges. For example, a 100×80 scope
     * with topLeft (10, 20) gives 90×60.
     */
    fun drawLine(
        color: Long,
        topLeft: Long = Offset.Zero,
        size: Long = offsetFromCenter(this.size, topLeft),
        alpha: Float = 1.0f,
        style: DrawStyle = Fill,
        colorFilter: ColorFilter? = null,
        blendMode: Int = 3
    )

    /**
     * Size left between [offset] and the far edges of [size]
     */
    private fun offsetFromCenter(size: Long, offset: Long): Long =
        SizeMath.size(
            Size.width(size) - Offset.x(offset),
            Size.height(size) - Offset.y(offset)
        )
}

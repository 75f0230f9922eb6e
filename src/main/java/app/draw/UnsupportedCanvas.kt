/*
 * Fails every Canvas call by throwing UnsupportedOperationException as each override's only
 * statement; it has no fields, reads no argument and draws or records nothing. Any drawing,
 * transform, clip or layer call routed to it stops at the first such call.
 */
package app.draw

import app.geometry.Rect
import app.graphics.Canvas
import app.graphics.ImageBitmap
import app.graphics.Paint
import app.graphics.Path

/**
 * [Canvas] whose operations all throw [UnsupportedOperationException].
 */
class UnsupportedCanvas : Canvas {

    /**
     * Transforms keep no matrix here, so translate, scale and concat throw before any state could
     * change and nothing partial is left behind.
     */
    override fun translate(dx: Float, dy: Float) {
        throw UnsupportedOperationException()
    }

    override fun drawImageRect(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: Paint
    ) {
        throw UnsupportedOperationException()
    }

    override fun saveLayer(bounds: Rect, paint: Paint) {
        throw UnsupportedOperationException()
    }

    /**
     * Since save pushes nothing, a caller that catches this and later calls restore hits the same
     * exception, not a stack mismatch.
     */
    override fun save() {
        throw UnsupportedOperationException()
    }

    override fun restore() {
        throw UnsupportedOperationException()
    }

    override fun drawImage(image: ImageBitmap, topLeftOffset: Long, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawCircle(radius: Float, center: Long, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun concat(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: Paint) {
        throw UnsupportedOperationException()
    }

    /**
     * The clipOp value is never inspected, so every clip mode fails alike.
     */
    override fun clipPath(path: Path, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawLine(p1: Long, p2: Long, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawPath(path: Path, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    override fun scale(sx: Float, sy: Float) {
        throw UnsupportedOperationException()
    }

    override fun enableZ() {
        throw UnsupportedOperationException()
    }

    override fun disableZ() {
        throw UnsupportedOperationException()
    }

    /**
     * Even flush, which draws nothing of its own, throws, so a caller cannot end a frame on this
     * canvas.
     */
    override fun flush() {
        throw UnsupportedOperationException()
    }
}

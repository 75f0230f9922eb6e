package app.draw

import app.graphics.StrokeCap
import app.graphics.StrokeJoin

/**
 * [DrawStyle] describing how geometry is stroked
 */
class Stroke(
    /**
     * Thickness of the stroke
     */
    val width: Float = 0.0f,

    /**
     * Miter limit of the stroke
     */
    val miter: Float = 4.0f,

    /**
     * Cap used at the ends of stroked lines
     */
    val cap: Int = 0,

    /**
     * Join used between stroked segments
     */
    val join: Int = 0,
) : DrawStyle() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stroke) return false

        // Float fields use IEEE comparison, so a NaN width makes two distinct instances unequal.
        // Only the identity check matches them.
        if (width != other.width) return false
        if (miter != other.miter) return false
        if (cap != other.cap) return false
        if (join != other.join) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap
        result = 31 * result + join
        // This multiplies by 31 and adds nothing, so the hash still depends only on the four
        // fields.
        result = 31 * result + 0
        return result
    }

    override fun toString(): String {
        // pathEffect is always printed as null. Cap and join are printed through describe rather
        // than as raw Ints.
        return "Stroke(width=$width, miter=$miter, cap=${StrokeCap.describe(cap)}, " +
            "join=${StrokeJoin.describe(join)}, pathEffect=${null})"
    }
}

/*
 * Wraps an Int fill rule: 0 prints NonZero, 1 prints EvenOdd, and any other value prints Unknown.
 */
package app.graphics

@JvmInline
value class FillType(val value: Int) {
    override fun toString(): String = when (value) {
        0 -> "NonZero"
        1 -> "EvenOdd"
        else -> "Unknown"
    }
}

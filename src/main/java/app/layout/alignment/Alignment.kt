/*
 * Alignments position content of a given size inside a given space, returning the offset from the
 * space's start. Bias-based constants fix the position: -1 is start or top, 0 is center, 1 is end
 * or bottom. The horizontal and vertical interfaces handle one axis each, with Int arguments. The
 * two-axis align works on Long values that hold both axes at once.
 */
package app.layout.alignment

import app.common.LayoutDirection

interface Alignment {
    /**
     * BiasAlignment reads size and space as packed sizes and returns a packed offset.
     */
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    fun interface HorizontalAlignment {
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }

    fun interface VerticalAlignment {
        fun align(size: Int, space: Int): Int
    }

    companion object AlignmentConstants {
        val TopStart: BiasAlignment = BiasAlignment(-1f, -1f)
        val TopCenter: BiasAlignment = BiasAlignment(0f, -1f)
        val CenterStart: BiasAlignment = BiasAlignment(-1f, 0f)
        val Center: BiasAlignment = BiasAlignment(0f, 0f)
        val BottomCenter: BiasAlignment = BiasAlignment(0f, 1f)
        val BottomEnd: BiasAlignment = BiasAlignment(1f, 1f)
        val TopVertical: BiasAlignment.Vertical = BiasAlignment.Vertical(-1f)
        val CenterVertical: BiasAlignment.Vertical = BiasAlignment.Vertical(0f)
        val BottomVertical: BiasAlignment.Vertical = BiasAlignment.Vertical(1f)
        val StartHorizontal: BiasAlignment.Horizontal = BiasAlignment.Horizontal(-1f)
        val CenterHorizontal: BiasAlignment.Horizontal = BiasAlignment.Horizontal(0f)
        val EndHorizontal: BiasAlignment.Horizontal = BiasAlignment.Horizontal(1f)
    }
}

package app.draw

import app.graphics.Canvas

/**
 * Holds the canvas to draw into and the size of the drawing environment.
 */
interface DrawTarget {
    /**
     * The canvas to draw into
     */
    val canvas: Canvas

    /**
     * The size of the drawing environment
     */
    var size: Long
}

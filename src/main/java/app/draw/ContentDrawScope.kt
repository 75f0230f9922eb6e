package app.draw

/**
 * A [DrawScope] that can also draw the underlying content.
 */
interface ContentDrawScope : DrawScope {
    /**
     * Draws the underlying content
     */
    fun drawContent()
}

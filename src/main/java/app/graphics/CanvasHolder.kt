/*
 * Owns one CanvasWrapper, created with the holder and never reassigned.
 */
package app.graphics

class CanvasHolder {
    val canvasWrapper = CanvasWrapper()
}

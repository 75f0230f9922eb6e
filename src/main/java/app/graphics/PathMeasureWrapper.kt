/*
 * Declares a measurer that takes a path through setPath, exposes its length, and copies the part
 * between two distances into a SegmentPath, reporting the outcome as a Boolean.
 */
package app.graphics

interface PathMeasureWrapper {
    val length: Float
    fun setPath(path: Path?)
    fun getSegment(startDistance: Float, stopDistance: Float, destination: SegmentPath): Boolean
}

/*
 * Lets a layout policy answer all four intrinsic-size queries with its single measure method. Each
 * query wraps the intrinsic scope in a MeasureScopeWrapper that keeps its layout direction, tags
 * the measurable with an IntrinsicRequest naming min or max and width or height, and reads one
 * side of the result. So measure must inspect that request to tell a real measurement from an
 * intrinsic query.
 */
package app.compose.ui

import app.ui3.IntrinsicMeasurable
import app.ui3.IntrinsicMeasureScope
import app.ui3.MeasureResult
import app.ui3.MeasureScope
import app.ui3.MeasureScopeWrapper
import app.ui3.Measurable
import app.unit.ConstraintsFactory

interface IntrinsicSizePolicy : MeasurePolicy {
    // The last argument of createConstraints is a bit mask of the bounds left at their defaults.
    fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) =
        measure(MeasureScopeWrapper(this, layoutDirection), IntrinsicRequest(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Width), ConstraintsFactory.createConstraints(0, height, 7)).width

    /**
     * Gets the same constraints as maxIntrinsicWidth and differs only in the IntrinsicMinMax.Min
     * tag, so measure must read the tag to give a different answer.
     */
    fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) =
        measure(MeasureScopeWrapper(this, layoutDirection), IntrinsicRequest(measurable, IntrinsicMinMax.Min, IntrinsicDimension.Width), ConstraintsFactory.createConstraints(0, height, 7)).width

    /**
     * Height queries swap the slots, with the given width first and 0 for height, and return only
     * the result's height.
     */
    fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int) =
        measure(MeasureScopeWrapper(this, layoutDirection), IntrinsicRequest(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Height), ConstraintsFactory.createConstraints(width, 0, 13)).height

    fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int) =
        measure(MeasureScopeWrapper(this, layoutDirection), IntrinsicRequest(measurable, IntrinsicMinMax.Min, IntrinsicDimension.Height), ConstraintsFactory.createConstraints(width, 0, 13)).height

    /**
     * The only abstract member here; all four intrinsic helpers call it.
     */
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult
}

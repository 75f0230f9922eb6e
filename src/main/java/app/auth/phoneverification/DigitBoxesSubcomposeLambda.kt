/*
 * Sizes the digit boxes from the available width. It picks a per-box width and a gap, then
 * subcomposes DigitBoxContentLambda with both values and places the result at the origin through
 * PlaceLayoutLambda. weightedArea is a FloatRef, so the row reads the width settled here.
 */
package app.auth.phoneverification

import kotlin.jvm.internal.Ref
import app.compose.runtime.j_2
import app.ui3.l1_2

class DigitBoxesSubcomposeLambda(
    private val spacing: Float,
    private val digitCount: Int,
    private val content: (DigitBoxRowScope, j_2, Int) -> Unit,
    private val changedFlags: Int
) : (l1_2, m2.a_2) -> Any {

    override fun invoke(
        subcomposeMeasureScope: l1_2,
        constraints: m2.a_2
    ): Any {
        val width = m2.a_2.h(constraints.a)
        val placeableWidth = subcomposeMeasureScope.i0(width)
        // Width of one measured digit box plus the spacing on both sides
        val maxWidthWithSpacing = spacing * 2 + subcomposeMeasureScope.i0(
            subcomposeMeasureScope.j(NullSupplier.DigitBoxText, DigitBoxStyles.digitBoxTextContent)
                .get(0).y(m2.b_2.b(0, 0, 15)).a
        )
        val count = digitCount.toFloat()
        // The boxes first take 80% of the width. If the share for one box is below
        // maxWidthWithSpacing, they take 90% instead. The remaining width is split into count - 1
        // gaps.
        var usedWidth = placeableWidth * 0.8f
        val weightedArea = Ref.FloatRef()
        weightedArea.element = usedWidth / count

        if (weightedArea.element < maxWidthWithSpacing) {
            usedWidth = placeableWidth * 0.9f
            weightedArea.element = usedWidth / count
        }

        // Example: width 300, 6 digits and maxWidthWithSpacing 44. The first share, 240/6 = 40, is
        // too small, so each box gets 270/6 = 45 and each gap gets (300 - 270)/5 = 6. With a
        // single digit the divisor is zero, and the float gap becomes infinite.
        val remainingSpace = (placeableWidth - usedWidth) / (count - 1.0f)

        val result = subcomposeMeasureScope.j(
            NullSupplier.Content,
            s0.b_2.c(
                -1701469943,
                DigitBoxContentLambda(remainingSpace, weightedArea, content, changedFlags),
                true
            )
        ).get(0).y(constraints.a)

        return p1.k0_2.y0(
            subcomposeMeasureScope, result.a, result.b, PlaceLayoutLambda(result)
        )
    }
}

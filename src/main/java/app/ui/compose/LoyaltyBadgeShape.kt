/*
 * Builds a rounded hexagon outline, used by the badge for its shadow, clip and borders. All
 * lengths come from the smaller side of the given size. The path starts on one edge and, for each
 * of the six vertices, draws a straight edge that stops short of the corner and then a quadratic
 * curve around it.
 */
package app.ui.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

// Hexagon whose corners are rounded with a quadratic curve at each vertex.
class LoyaltyBadgeShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()

        // This is how far each straight edge stops before a vertex; at 108 px it is 6 px.
        val widthSine = size.minDimension * (1f / 18)
        // With cos 60° = 0.5, a 108 px side gives a 55.5 px control radius and 49.5 px vertices.
        val outerRadius = (size.minDimension + widthSine - cos(PI.toFloat() / 3) * widthSine) / 2
        val bounds = outerRadius - widthSine

        val center = size.center
        var startAngle = PI.toFloat() / 6

        val spikeCount = 6
        val sectorWithRadians = 2 * PI.toFloat() / spikeCount

        val offsetX = center.x + bounds * cos(startAngle)
        val offsetY = center.y + bounds * sin(startAngle)
        // This is the point widthSine below the 30° vertex, which is also where the last curve
        // ends, so the outline closes without a gap.
        path.moveTo(offsetX + widthSine * cos(PI.toFloat() / 2), offsetY + widthSine * sin(PI.toFloat() / 2))

        // The vertices fall at 90°, 150°, and so on up to 390°, which equals 30°. With y pointing
        // down, one vertex is at the bottom and one at the top.
        repeat(spikeCount) {

            startAngle += sectorWithRadians

            val innerX = center.x + bounds * cos(startAngle)
            val innerY = center.y + bounds * sin(startAngle)

            val quadX = center.x + outerRadius * cos(startAngle)
            val quadY = center.y + outerRadius * sin(startAngle)

            val l1x = innerX + widthSine * cos(startAngle - PI.toFloat() / 3)
            val l1y = innerY + widthSine * sin(startAngle - PI.toFloat() / 3)

            val l2x = innerX + widthSine * cos(startAngle + PI.toFloat() / 3)
            val l2y = innerY + widthSine * sin(startAngle + PI.toFloat() / 3)

            path.lineTo(l1x, l1y)
            path.quadraticBezierTo(quadX, quadY, l2x, l2y)
        }

        path.close()
        return Outline.Generic(path)
    }
}

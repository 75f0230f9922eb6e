/*
 * Chooses which side of a map point a pin should sit on and turns that side into ConstraintLayout
 * bias values. findBestPinPosition scores the four sides by where the other points lie around the
 * pin. The two bias methods then place the center image so its edge, not its middle, rests at the
 * chosen side.
 */
package app.map.clustering

import android.location.Location
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.map.items.DynamicPinPositionCandidate
import app.map.items.PinType
import com.google.android.gms.maps.model.LatLng

object PinPositionCalculator {

    fun computeHorizontalBias(
        root: ConstraintLayout,
        centerPoint: ImageView,
        pinPosition: PinType
    ): Float {
        // Measuring with UNSPECIFIED specs fills in the measured sizes of the root and its
        // children before they are read below.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val rootWidth = root.measuredWidth
        val pinHalfWidth = centerPoint.measuredWidth / 2f
        // Example: a root 200 px wide and an image 40 px wide give Left 20/200 = 0.1 and Right
        // 180/200 = 0.9, while Top and Bottom stay centred.
        return when (pinPosition) {
            PinType.Left -> pinHalfWidth / rootWidth
            PinType.Right -> (rootWidth - pinHalfWidth) / rootWidth
            PinType.Top, PinType.Bottom -> .5f
        }
    }

    fun computeVerticalBias(
        root: ConstraintLayout,
        centerPoint: ImageView,
        pinPosition: PinType
    ): Float {
        root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val rootHeight = root.measuredHeight
        val pinHalfHeight = centerPoint.measuredHeight / 2f
        return when (pinPosition) {
            PinType.Top -> pinHalfHeight / rootHeight
            PinType.Bottom -> (rootHeight - pinHalfHeight) / rootHeight
            PinType.Left, PinType.Right -> .5f
        }
    }

    fun findBestPinPosition(
        headingOffset: Float,
        pinPosition: LatLng,
        locationsToAvoid: List<LatLng>
    ): PinType {
        val currentLocation = Location("")
        currentLocation.latitude = pinPosition.latitude
        currentLocation.longitude = pinPosition.longitude
        // Points equal to the pin are dropped, and each remaining point becomes an angle from the
        // pin. bearingTo gives -180..180, which is shifted to 0..360, mirrored as 360 minus it,
        // then rotated by headingOffset. Example: a bearing of 30 becomes 30, then 330, and with
        // offset 0 stays 330, so it counts for Bottom and Left.
        return locationsToAvoid
            .filterNot { it == pinPosition }
            .map {
                Location("").apply {
                    latitude = it.latitude
                    longitude = it.longitude
                }
            }
            .map { currentLocation.bearingTo(it) } // -180 to 180
            .map { (360 + it) % 360 } // 0 to 360
            .map { 360 - it }
            .map { (it + headingOffset) % 360 }
            .let {
                // Angles exactly on 0, 90, 180 or 270 fall outside some ranges, and negative ones
                // from a negative headingOffset fall outside all of them. When compareTo reports a
                // tie, maxWithOrNull keeps the earlier candidate, so list order breaks ties.
                listOf(
                    DynamicPinPositionCandidate(
                        PinType.Bottom,
                        it.count { it > 0.0f && it < 90.0f || it > 270.0f && it < 360.0f }
                    ),
                    DynamicPinPositionCandidate(
                        PinType.Top,
                        it.count { it > 90.0f && it < 270.0f }
                    ),
                    DynamicPinPositionCandidate(
                        PinType.Right,
                        it.count { it > 0.0f && it < 180.0f }
                    ),
                    DynamicPinPositionCandidate(
                        PinType.Left,
                        it.count { it > 180.0f && it < 360.0f }
                    )
                )
            }
            .maxWithOrNull(FunctionComparator(DynamicPinPositionCandidate::compareTo))
            ?.pinType
            ?: PinType.Bottom
    }
}

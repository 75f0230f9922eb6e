package app.map.clustering

import app.map.items.PinType
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A pin's label goes to the side with the fewest other points. */
@RunWith(RobolectricTestRunner::class)
class PinPositionCalculatorTest {
    private val pin = LatLng(53.55, 10.0)

    @Test
    fun labelAvoidsTheCrowdedSideAndDefaultsToBottom() {
        assertEquals(PinType.Bottom, PinPositionCalculator.findBestPinPosition(0f, pin, emptyList()))
        // The pin itself is skipped, so it does not push the label away.
        assertEquals(PinType.Bottom, PinPositionCalculator.findBestPinPosition(0f, pin, listOf(pin)))
        // A point to the north-east falls in the Bottom and Left ranges; Top is the first free side.
        assertEquals(
            PinType.Top,
            PinPositionCalculator.findBestPinPosition(0f, pin, listOf(LatLng(53.56, 10.02)))
        )
    }
}

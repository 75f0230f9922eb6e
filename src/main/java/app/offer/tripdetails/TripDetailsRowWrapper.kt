/*
 * Calls TripDetailsRow again with the arguments it captured, so one instance can be invoked
 * repeatedly with the same modifier, index, texts and flags.
 */
package app.offer.tripdetails

import androidx.compose.ui.e_2
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.TripDetailsKt
import kotlin.jvm.internal.Lambda
import app.compose.runtime.j_2
import app.compose.runtime.u2_2

/** Restarts the trip details row composition with the captured arguments. */
class TripDetailsRowWrapper(
    @JvmField val modifier: e_2,
    @JvmField val index: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val changedBits: Int,
    @JvmField val flags: Int,
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        // changedBits or 1 sets the lowest bit before it goes to u2_2.a, so 6 becomes 7; flags is
        // passed on unchanged.
        TripDetailsKt.TripDetailsRow(modifier, index, title, subtitle, composer, u2_2.a(changedBits or 1), flags)
    }
}

/*
 * Calls TripDetailsRow again with a stored modifier, count, flags and defaults, using the composer
 * it receives.
 */
package app.offer.tripdetails

import io.jallalio.neptune.feature.offer.details.scene.tripdetails.TripDetailsKt

import kotlin.jvm.internal.Lambda

import app.compose.runtime.j_2
import app.compose.runtime.u2_2

// Restarts TripDetailsRow with the arguments of its last composition
class TripDetailsRowLambda(
    val modifier: androidx.compose.ui.e_2,
    val count: Int,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as j_2
        // Sets the lowest bit of changed before u2_2.a. Example: 48 becomes 49.
        val flags = u2_2.a(changed or 1)
        TripDetailsKt.TripDetailsRow(modifier, count, composer, flags, defaults)
    }
}

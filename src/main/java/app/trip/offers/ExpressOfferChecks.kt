/*
 * Holds white-point constants for color conversion and one check that tells whether a trip's
 * selected offer is in the Express service class.
 */
package app.trip.offers

import androidx.compose.ui.graphics.colorspace.WhitePoint
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.jallalio.neptune.shared.trip.flow.booking.client.model.ServiceClass

object ExpressOfferChecks {

    // Chromaticity coordinates of standard illuminants
    @JvmField
    val ILLUMINANT_C = WhitePoint(0.31006f, 0.31616f)

    @JvmField
    val ILLUMINANT_D50 = WhitePoint(0.34567f, 0.3585f)

    @JvmField
    val ILLUMINANT_D60 = WhitePoint(0.32168f, 0.33767f)

    @JvmField
    val ILLUMINANT_D65 = WhitePoint(0.31271f, 0.32902f)

    /**
     * The Y component is normalized to 1.
     */
    @JvmField
    val ILLUMINANT_D50_XYZ = floatArrayOf(0.964212f, 1.0f, 0.825188f)

    fun isExpressService(tripInfo: RequestTripInfo): Boolean {
        // With no selected offer, the safe call yields null, and null is never Express, so the
        // result is false.
        val expressOffer = tripInfo.selectedOffer
        return expressOffer?.serviceClass is ServiceClass.Express
    }
}

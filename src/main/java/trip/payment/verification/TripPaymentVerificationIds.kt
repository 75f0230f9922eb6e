package trip.payment.verification

import app.preferences.PrefKey

/**
 * Preference key holding the ids of the trip payment verification inquiries.
 */
object TripPaymentVerificationIds {

    /**
     * The stored key name differs from this property's name; changing the string would stop
     * reading already saved ids.
     */
    val TRIP_PAYMENT_VERIFICATION_INQUIRY_IDS: PrefKey =
        PrefKey("TRIP_PAYMENT_DONE_VERIFICATION_INQUIRY_IDS")
}

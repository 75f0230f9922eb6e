package analytics.adjust

/**
 * Adjust tracking tokens required to
 * report user behaviour.
 *
 * @property appToken This token is associated to a mobile application on the Adjust dashboard.
 * @property environment The environment the SDK reports to.
 */
class AdjustTokens {
    /**
     * Passed to AdjustConfig with the environment below to identify the app.
     */
    val appToken: String = "YOUR_ADJUST_APP_TOKEN"

    val environment: String = "production"

    /**
     * Whether the SDK logs at info level; otherwise its logging is suppressed.
     */
    val debugLogging: Boolean = false

    /**
     * Tokens of the events tracked on Adjust.
     */
    val registerUserEventToken: String = "wa9ryw"
    /**
     * Each token is sent as is in an AdjustEvent, so it must match an event set up for the app
     * token.
     */
    val offerRequestEventToken: String = "syeu55"
    val tripPurchasedEventToken: String = "25l8vi"
    val adHocTripPurchasedEventToken: String = "wif1mm"
    val prebookedTripPurchasedEventToken: String = "js2jm3"
    val tripCancelledEventToken: String = "jnojzl"
    val enteredPaymentInformationEventToken: String = "y0u1zq"
    val paymentPackagePurchasedEventToken: String = "qus29m"
    val couponAssignedEventToken: String = "jmot7s"
    val feedbackGivenEventToken: String = "27p1of"
    /**
     * Tokens of the events for a user's first action of each kind.
     */
    val firstTripPurchasedEventToken: String = "stfgh4"
    /**
     * AdjustTracker sends these on every matching purchase and never checks whether it is really
     * the first.
     */
    val firstAdHocTripPurchasedEventToken: String = "iqha7a"
    val firstPrebookedTripPurchasedEventToken: String = "ficgvj"
    val firstPaymentPackagePurchasedEventToken: String = "namxd7"

    /**
     * Token of the event tracked when the customer id is set.
     */
    val setCustomerIdEventToken: String = "o62odk"
}

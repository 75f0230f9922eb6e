package app.consent

/**
 * What the customer consents screen does with the terms: confirming opens the terms consent,
 * dismissing the marketing-permission consent (TripNavigator).
 */
interface TermsAndConditionsCallback {
    fun onConfirm()

    fun onDismiss()
}

/*
 * Models what a parsed deep link can ask the app to do as a sealed hierarchy, so an exhaustive
 * when must handle each case. Cases that carry a code hold it as a string, and the rest are
 * singletons.
 */
package app.deeplink

sealed class DeepLinkAction {

    data class Trip(val tripDeepLinkData: TripDeepLinkData) : DeepLinkAction()

    data class ZenvoMex(val redeemCode: String) : DeepLinkAction()

    data class Coupon(val couponCode: String) : DeepLinkAction()

    data class Verification(val verificationCode: String) : DeepLinkAction()

    data class EmailVerification(val verificationCode: String) : DeepLinkAction()

    data object AddPaymentMethod : DeepLinkAction()

    data object Loyalty : DeepLinkAction()

    data object AccessibilitySettings : DeepLinkAction()
}

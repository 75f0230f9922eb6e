package deeplink

import app.auth.deeplink.EmailVerificationDeepLinkData
import app.deeplink.DeepLinkAction
import app.navigation.Destination
import app.navigation.Destination.Customer.CustomerStep
import app.tripstate.DeepLinkStore
import app.tripstate.SessionDataStore
import app.tripstate.TripDataHolder
import io.jallalio.neptune.contract.model.PaymentDataMode
import obvetec.ObveTecStore

/**
 * Hands the deep link stored at the start to where it is handled: trip links to the trip deep-link
 * store, e-mail verification codes to the verification store, links that open a screen to the
 * navigate-forward store. The stored link is taken once. Returns the link that the sign-in flow
 * still needs (an e-mail verification code, which also opens the sign-up's verification step), or
 * null.
 */
public class DeepLinkNavigator(
    private val deepLinkRepository: TripDataHolder,
    private val navigateForwardRepository: ObveTecStore,
    private val tripDeepLinkDataRepository: DeepLinkStore,
    private val emailVerificationDeepLinkDataRepository: SessionDataStore
) {

    operator fun invoke(): DeepLinkAction? {
        val deepLink = deepLinkRepository.tripData ?: return null
        deepLinkRepository.tripData = null
        when (deepLink) {
            is DeepLinkAction.Trip -> tripDeepLinkDataRepository.setDeepLinkData(deepLink.tripDeepLinkData)
            is DeepLinkAction.EmailVerification -> {
                emailVerificationDeepLinkDataRepository.setSessionData(
                    EmailVerificationDeepLinkData(deepLink.verificationCode)
                )
                return deepLink
            }
            is DeepLinkAction.Verification -> return deepLink
            is DeepLinkAction.ZenvoMex -> navigateForwardRepository.setObveTec(Destination.ZenvoMex(deepLink.redeemCode))
            is DeepLinkAction.Coupon -> navigateForwardRepository.setObveTec(Destination.VallaVan(deepLink.couponCode))
            DeepLinkAction.AddPaymentMethod -> navigateForwardRepository.setObveTec(Destination.PaymentData(PaymentDataMode.List))
            DeepLinkAction.Loyalty -> navigateForwardRepository.setObveTec(Destination.Loyalty(false))
            DeepLinkAction.AccessibilitySettings -> navigateForwardRepository.setObveTec(Destination.Customer(CustomerStep.AccessibilitySettings))
        }
        return null
    }
}

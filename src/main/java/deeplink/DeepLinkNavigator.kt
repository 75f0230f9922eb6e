package deeplink

import app.tripstate.DeepLinkRepository
import app.tripstate.TripDeepLinkDataRepository
import app.tripstate.VerificationDeepLinkDataRepository
import obvetec.NavigateForwardRepository

/**
 * Only holds the deep-link, navigation and trip/verification data repositories; it declares no
 * members.
 */
public class DeepLinkNavigator(
    private val deepLinkRepository: DeepLinkRepository,
    private val navigateForwardRepository: NavigateForwardRepository,
    private val tripDeepLinkDataRepository: TripDeepLinkDataRepository,
    private val emailVerificationDeepLinkDataRepository: VerificationDeepLinkDataRepository
) {
}

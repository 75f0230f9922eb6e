package deeplink

import app.deeplink2.DeepLinkParser
import app.tripstate.DeepLinkRepository

/**
 * Only holds the parser and repository; it declares no members.
 */
public class DeepLinkResolver(
    private val parseDeepLink: DeepLinkParser,
    private val deepLinkRepository: DeepLinkRepository
) {
}

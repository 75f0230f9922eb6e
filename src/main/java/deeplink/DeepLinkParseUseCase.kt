package deeplink

import app.deeplink2.DeepLinkParser

/**
 * Only holds the parser; it declares no members.
 */
public class DeepLinkParseUseCase(
    private val parseDeepLink: DeepLinkParser
) {
}

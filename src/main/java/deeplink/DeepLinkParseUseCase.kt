package deeplink

import app.deeplink2.DeepLinkParser

/**
 * Holds the parser.
 */
public class DeepLinkParseUseCase(
    val deepLinkParser: DeepLinkParser
) {
}

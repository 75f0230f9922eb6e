package deeplink

import app.deeplink2.DeepLinkParser
import app.tripstate.TripDataHolder

/**
 * Holds the parser and the store that keeps the parsed deep link.
 */
public class DeepLinkResolver(
    val deepLinkParser: DeepLinkParser,
    val deepLinkStore: TripDataHolder
) {
}

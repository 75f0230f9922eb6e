/*
 * Abstraction for fetching an offer image by URL as an SvgResult.
 */
package app.offer.image

import app.svg.SvgResult

interface OfferImageSource {
    suspend fun fetchImage(url: String): SvgResult
}

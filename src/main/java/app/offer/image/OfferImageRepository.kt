/*
 * Fetches an offer image through ImprobableOfferImageApi and decodes the response body into SVG
 * text. Any failure in the request or the read is logged and returned as SvgResult.Error.
 */
package app.offer.image

import logging.Logger
import okhttp3.ResponseBody
import okhttp3.internal.readBomAsCharset
import app.svg.SvgResult
import app.util3.SafeRunner

class OfferImageRepository(
    private val improbableOfferImageApiClient: ImprobableOfferImageApi,
) : OfferImageSource {
    override suspend fun fetchImage(url: String): SvgResult {
        return SafeRunner.runCatchingSuspend {
            val response: ResponseBody = improbableOfferImageApiClient.getImage(url)
            response
                .source()
                .use {
                    // Uses the Content-Type charset, falling back to UTF-8. A byte order mark at
                    // the start of the body overrides either.
                    val charset = response.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                    SvgResult.Success(it.readString(it.readBomAsCharset(charset)))
                }
        }.getOrElse {
            Logger.error(it, "Failed to fetch improbable offer image")
            SvgResult.Error
        }
    }
}

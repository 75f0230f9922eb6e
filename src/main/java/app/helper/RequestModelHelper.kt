package app.helper

import endpoint.BaseUrlProvider
import net.jalvovia.RequestModel

/**
 * Tells the marketing SDK's requests apart by the service base URL they go to: the client
 * service ([baseUrlProvider]), the mobile service, the event service and the device event service.
 */
class RequestModelHelper(
    val baseUrlProvider: BaseUrlProvider,
    private val mobileServiceUrlProvider: BaseUrlProvider,
    private val eventServiceUrlProvider: BaseUrlProvider,
    private val deviceEventServiceUrlProvider: BaseUrlProvider,
) {

    fun isApiRequest(requestModel: RequestModel): Boolean =
        matchesAnyUrl(
            requestModel.url.toString(),
            arrayOf(baseUrlProvider, mobileServiceUrlProvider, eventServiceUrlProvider, deviceEventServiceUrlProvider)
                .map { it.provideBaseUrl() }
                .toTypedArray(),
        )

    fun isMobileRequest(requestModel: RequestModel): Boolean =
        matchesAnyUrl(requestModel.url.toString(), arrayOf(mobileServiceUrlProvider.provideBaseUrl()))

    fun isEventRequest(requestModel: RequestModel): Boolean =
        matchesAnyUrl(requestModel.url.toString(), arrayOf(eventServiceUrlProvider.provideBaseUrl()))

    fun isDeviceEventRequest(requestModel: RequestModel): Boolean =
        matchesAnyUrl(requestModel.url.toString(), arrayOf(deviceEventServiceUrlProvider.provideBaseUrl()))

    /** Whether a token handler should read the response to this request: any of the SDK's API requests. */
    fun accepts(requestModel: RequestModel): Boolean = isApiRequest(requestModel)

    companion object {
        /** True when [url] lies under one of [baseUrls]. */
        fun matchesAnyUrl(url: String, baseUrls: Array<String>): Boolean =
            baseUrls.any { url.startsWith(it) }
    }
}

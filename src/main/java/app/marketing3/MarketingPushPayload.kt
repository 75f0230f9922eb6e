/*
 * Holds an optional analytics tracker and an optional coupon code, and either one may be null.
 */
package app.marketing3

data class MarketingPushPayload(
    val analyticsTracker: String?,
    val couponCode: String?,
)

/*
 * Turns an incoming Intent into a DeepLinkAction. It takes a URI from the intent's data or,
 * failing that, from a string extra, then matches it against path segments and one host whose
 * expected values come from string resources. The Uri extension helpers resolve each resource key
 * through the held Context before reading the URI. Branches are tried top to bottom, and the first
 * match wins. Trip links read an id plus coordinate pairs, other links read one code or nothing,
 * and an unmatched URI or an intent with no URI yields null.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import app.deeplink.DeepLinkAction
import app.deeplink.TripDeepLinkData
import logging.Logger
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Location

class DeepLinkParser(val context: Context) {

    /**
     * Matches whole segments only: with a resource value of "coupon", the path /a/coupon/b matches
     * but /coupons does not, and a null segment list counts as no match.
     */
    fun Uri.hasPathSegment(@StringRes stringRes: Int): Boolean =
        pathSegments?.contains(context.getString(stringRes)) ?: false

    /**
     * A missing parameter and one present with an empty value both come back as "", so callers
     * cannot tell them apart.
     */
    fun Uri.getQueryParameterOrEmpty(@StringRes queryParameterKeyRes: Int): String =
        getQueryParameter(context.getString(queryParameterKeyRes)).orEmpty()

    /**
     * A missing parameter becomes "", which fails to parse, so it is logged and read as 0.0 just
     * like a malformed value such as "abc". A coordinate of 0.0 is therefore what absent input
     * produces.
     */
    fun Uri.getDoubleParameter(@StringRes queryParameterKeyRes: Int): Double {
        val queryParameter = getQueryParameterOrEmpty(queryParameterKeyRes)
        return try {
            queryParameter.toDouble()
        } catch (e: NumberFormatException) {
            Logger.error(e, "Can't parse $queryParameter to double from deep link $this")
            0.0
        }
    }

    fun parse(intent: Intent): DeepLinkAction? {
        Logger.debug("Parse deep link from intent: Intent=$intent")
        // intent.data takes precedence; the extra is parsed only when data is null, and a missing
        // extra leaves data null.
        val data: Uri? = intent.data ?: intent.extras?.getString(
            "io.jallalio.general.deeplink"
        )?.let { Uri.parse(it) }
        if (data != null) {
            // Order matters: a URI carrying several listed segments, or one on the email
            // verification host that also has a listed segment, resolves to the earliest branch
            // here.
            return when {
                data.hasPathSegment(R.string.deepLink_web_parameter_verificationPin) -> {
                    val verificationCode =
                        data.getQueryParameterOrEmpty(R.string.deepLink_web_path_verificationCode)
                    DeepLinkAction.Verification(verificationCode = verificationCode)
                }

                data.hasPathSegment(R.string.deepLink_web_path_tripDestinationSelection) -> {
                    val id = data.getQueryParameterOrEmpty(
                        R.string.deepLink_web_parameter_tripDeepLink_id
                    )
                    val originLatitude = data.getDoubleParameter(
                        R.string.deepLink_web_parameter_tripDeepLink_originLatitude
                    )
                    val originLongitude = data.getDoubleParameter(
                        R.string.deepLink_web_parameter_tripDeepLink_originLongitude
                    )
                    // Each coordinate falls back to 0.0 on its own, so a link with only a latitude
                    // gives Location(latitude, 0.0).
                    val origin = Location(originLatitude, originLongitude)
                    DeepLinkAction.Trip(
                        tripDeepLinkData = TripDeepLinkData.DestinationSelection(
                            referrerId = id,
                            origin = origin
                        )
                    )
                }

                data.hasPathSegment(R.string.deepLink_web_path_tripPreferences) -> {
                    val id = data.getQueryParameterOrEmpty(
                        R.string.deepLink_web_parameter_tripDeepLink_id
                    )
                    val originLatitude = data.getDoubleParameter(
                        R.string.deepLink_web_parameter_tripDeepLink_originLatitude
                    )
                    val originLongitude = data.getDoubleParameter(
                        R.string.deepLink_web_parameter_tripDeepLink_originLongitude
                    )
                    val origin = Location(originLatitude, originLongitude)
                    val destinationLatitude = data.getDoubleParameter(
                        R.string.deepLink_web_parameter_tripDeepLink_destinationLatitude
                    )
                    val destinationLongitude = data.getDoubleParameter(
                        R.string.deepLink_web_parameter_tripDeepLink_destinationLongitude
                    )
                    // Same per-value fallback as the origin, so a preferences link without
                    // destination parameters yields Location(0.0, 0.0).
                    val destination = Location(destinationLatitude, destinationLongitude)
                    DeepLinkAction.Trip(
                        tripDeepLinkData = TripDeepLinkData.Preferences(
                            referrerId = id,
                            origin = origin,
                            destination = destination
                        )
                    )
                }

                data.hasPathSegment(R.string.deepLink_web_path_payment_packages) -> {
                    val redeemCode = data.getQueryParameterOrEmpty(
                        R.string.deepLink_web_parameter_zenvoMexRedeemCode
                    )
                    DeepLinkAction.ZenvoMex(redeemCode = redeemCode)
                }

                data.hasPathSegment(R.string.deepLink_web_path_coupon) -> {
                    val couponCode =
                        data.getQueryParameterOrEmpty(R.string.deepLink_web_parameter_couponCode)
                    DeepLinkAction.Coupon(couponCode = couponCode)
                }

                // Branches without parameters ignore the query string entirely.
                data.hasPathSegment(R.string.deepLink_web_path_addPaymentMethod) -> {
                    DeepLinkAction.AddPaymentMethod
                }

                data.hasPathSegment(R.string.deepLink_web_path_loyalty) -> {
                    DeepLinkAction.Loyalty
                }

                data.hasPathSegment(R.string.deepLink_web_path_accessibilitySettings) -> {
                    DeepLinkAction.AccessibilitySettings
                }

                // Compares the host rather than a path segment, and only after every path check
                // has failed.
                data.host == context.getString(R.string.deepLink_email_verification_host) -> {
                    val verificationCode =
                        data.getQueryParameterOrEmpty(R.string.deepLink_web_path_verificationCode)
                    DeepLinkAction.EmailVerification(verificationCode = verificationCode)
                }

                else -> null
            }
        }
        // Reached only when neither the data nor the extra supplied a URI.
        return null
    }
}

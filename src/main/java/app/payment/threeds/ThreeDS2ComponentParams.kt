/*
 * Carries the settings of a 3D Secure 2 component: the common component parameters plus UI
 * customization, a requestor app URL and a device parameter block list. Equality, hashing and
 * toString are written by hand over all nine properties, so instances with equal values compare
 * equal and hash alike.
 */
package app.payment.threeds

import com.adyen.checkout.components.core.Amount
import com.adyen.threeds2.customization.UiCustomization
import component.AnalyticsParams
import component.ComponentParams
import config.Environment
import java.util.Locale
import util.resources.HashCombiner

class ThreeDS2ComponentParams(
    override val shopperLocale: Locale,
    override val environment: Environment,
    override val clientKey: String,
    override val analyticsParams: AnalyticsParams,
    override val isCreatedByDropIn: Boolean,
    override val amount: Amount?,
    val uiCustomization: UiCustomization?,
    val threeDSRequestorAppUrl: String?,
    val deviceParameterBlockList: Set<String>?
) : ComponentParams {

    /**
     * Compares every property, including the nullable ones, with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ThreeDS2ComponentParams &&
            shopperLocale == other.shopperLocale &&
            environment == other.environment &&
            clientKey == other.clientKey &&
            analyticsParams == other.analyticsParams &&
            isCreatedByDropIn == other.isCreatedByDropIn &&
            amount == other.amount &&
            uiCustomization == other.uiCustomization &&
            threeDSRequestorAppUrl == other.threeDSRequestorAppUrl &&
            deviceParameterBlockList == other.deviceParameterBlockList
    }

    override fun hashCode(): Int {
        // Each step adds one property's hash and multiplies by 31. A null nullable property adds
        // 0, and the Boolean adds 1 or 0.
        var result = shopperLocale.hashCode() * 31
        result = (environment.hashCode() + result) * 31
        result = HashCombiner.combine(clientKey, result, 31)
        result = (analyticsParams.hashCode() + result) * 31
        result = (result + (if (isCreatedByDropIn) 1 else 0)) * 31
        result = (result + (amount?.hashCode() ?: 0)) * 31
        result = (result + (uiCustomization?.hashCode() ?: 0)) * 31
        result = (result + (threeDSRequestorAppUrl?.hashCode() ?: 0)) * 31
        // The last property is added without a further multiplication.
        return result + (deviceParameterBlockList?.hashCode() ?: 0)
    }

    /**
     * Lists every property in declaration order, the client key included.
     */
    override fun toString(): String =
        "Adyen3DS2ComponentParams(" +
            "shopperLocale=$shopperLocale, environment=$environment, clientKey=$clientKey, " +
            "analyticsParams=$analyticsParams, isCreatedByDropIn=$isCreatedByDropIn, amount=$amount, " +
            "uiCustomization=$uiCustomization, threeDSRequestorAppURL=$threeDSRequestorAppUrl, " +
            "deviceParameterBlockList=$deviceParameterBlockList" +
            ")"
}

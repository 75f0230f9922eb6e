// Stand-in for Adyen Checkout's Adyen3DS2Component and its configuration (not served): the 3-D
// Secure 2 fingerprint and challenge steps. Without the 3-D Secure SDK every action fails (see
// UnavailableActionComponent).
package com.adyen.checkout.adyen3ds2

import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.AnalyticsConfiguration
import com.adyen.checkout.components.core.internal.UnavailableActionComponent
import com.adyen.checkout.components.core.internal.provider.ActionComponentProvider
import com.adyen.checkout.core.Environment
import java.util.Locale

class Adyen3DS2Component(callback: ActionComponentCallback) : UnavailableActionComponent(callback) {
    companion object {
        /**
         * This provider uses only the callback and ignores the owners, application and
         * configuration, which Adyen's provider uses to build a lifecycle-bound component.
         */
        @JvmField
        val PROVIDER = ActionComponentProvider<Adyen3DS2Component, Adyen3DS2Configuration> { _, _, _, _, _, callback ->
            Adyen3DS2Component(callback)
        }
    }
}

class Adyen3DS2Configuration private constructor(
    val shopperLocale: Locale,
    val environment: Environment,
    val clientKey: String,
    val analyticsConfiguration: AnalyticsConfiguration?,
    val threeDSRequestorAppURL: String?,
) {
    class Builder(private val shopperLocale: Locale, private val environment: Environment, private val clientKey: String) {
        private var analyticsConfiguration: AnalyticsConfiguration? = null
        private var threeDSRequestorAppURL: String? = null

        fun setAnalyticsConfiguration(configuration: AnalyticsConfiguration) = apply { analyticsConfiguration = configuration }

        fun setThreeDSRequestorAppURL(url: String) = apply { threeDSRequestorAppURL = url }

        fun build() = Adyen3DS2Configuration(shopperLocale, environment, clientKey, analyticsConfiguration, threeDSRequestorAppURL)
    }
}

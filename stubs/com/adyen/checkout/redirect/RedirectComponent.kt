// Stand-in for Adyen Checkout's RedirectComponent and its configuration (not served): redirects
// (3-D Secure 1, PayPal) and their return intents. Without an Adyen host every action fails (see
// UnavailableActionComponent).
package com.adyen.checkout.redirect

import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.AnalyticsConfiguration
import com.adyen.checkout.components.core.internal.UnavailableActionComponent
import com.adyen.checkout.components.core.internal.provider.ActionComponentProvider
import com.adyen.checkout.core.Environment
import java.util.Locale

class RedirectComponent(callback: ActionComponentCallback) : UnavailableActionComponent(callback) {
    companion object {
        /**
         * The owners, application and configuration are ignored here and only the callback reaches
         * the component, while Adyen builds its component from them.
         */
        @JvmField
        val PROVIDER = ActionComponentProvider<RedirectComponent, RedirectConfiguration> { _, _, _, _, _, callback ->
            RedirectComponent(callback)
        }
    }
}

class RedirectConfiguration private constructor(
    val shopperLocale: Locale,
    val environment: Environment,
    val clientKey: String,
    val analyticsConfiguration: AnalyticsConfiguration?,
) {
    class Builder(private val shopperLocale: Locale, private val environment: Environment, private val clientKey: String) {
        private var analyticsConfiguration: AnalyticsConfiguration? = null

        fun setAnalyticsConfiguration(configuration: AnalyticsConfiguration) = apply { analyticsConfiguration = configuration }

        fun build() = RedirectConfiguration(shopperLocale, environment, clientKey, analyticsConfiguration)
    }
}

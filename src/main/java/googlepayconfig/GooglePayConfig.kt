package googlepayconfig

import app.config.SettingsFactory
import app.config.model.ConfigKey

/**
 * Google Pay settings read by GooglePayManager and ListConfigModule: the gateway merchant of
 * trip payments and of tips, a switch that turns Google Pay off, and the card networks offered
 * (a JSON array of strings).
 */
object GooglePayConfig {

    val tripMerchantId: ConfigKey<String>

    val tippingMerchantId: ConfigKey<String>

    val googlePayDisabled: ConfigKey<Boolean>

    val allowedCardNetworksKey: ConfigKey<String>

    init {
        val googlePayGroup = SettingsFactory(scope = "googlePay")

        tripMerchantId = googlePayGroup.createSetting(key = "tripMerchantId", defaultValue = "ExampleMerchantTrip")
        tippingMerchantId = googlePayGroup.createSetting(key = "tippingMerchantId", defaultValue = "ExampleMerchantTipping")
        googlePayDisabled = googlePayGroup.createSetting(key = "disabled", defaultValue = false)
        allowedCardNetworksKey = googlePayGroup.createSetting(key = "allowedCardNetworks", defaultValue = "[\"VISA\",\"MASTERCARD\"]")
    }
}

/*
 * Declares the payment settings in one group named payment and exposes them through
 * SettingsSource. Each property holds the handle the group returns when the object is initialized.
 * getSettings hands back the group's entries list, and most entries are boolean force switches
 * that default to false.
 */
package paymentconfig

import app.config.model.ConfigKey
import app.config.model.SlotEntry
import app.config.SettingsFactory
import app.config.SettingsSource

object PaymentFeatureFlags : SettingsSource {

    private val group = SettingsFactory("payment")

    val csePublicKey = group.registerSetting(
        "payment_adyen_csePublicKey",
        defaultValue = "10001|CDA3569E17F4C19984B268BD00C0C3368C8D751075E393A7ACDA4C3D59F5AA17AEB2EF0A3587EE14F2805B626650DDB11B04430F4C6D44D2397690643D142827B6E832E78B0E3B944820857CFC4E31DA88FC4DE5FA2E32613FB8DC69A6A771D7644DDFA7B3B92581393724CC9891B0974CFC6C14265F24828368D31C5C7A15535F5FE20267A5CC1709CA43FD92E12072744E619976FC4D2ECE2F508064F8609E06C4D4EE8509864EE36581C92F928397E2B79BBF27BB7F3DB99B05BA4E14CFB429259EE14829AD8DF5A28EBE61E7C33F1FD1D9A180649934520439EC2CAC9608BCFF861DBF705B17E334278F62E1EA1E1030F1B32F544D294106C8759485CB51"
    )

    /**
     * The key names this setting in seconds, so the default of 1500 is 25 minutes.
     */
    private const val defaultRefreshRate = 1500L

    /**
     * Takes the default followed by 0L and Long.MAX_VALUE, the same argument shape that
     * apiDelayInSeconds uses with a default of 0.
     */
    val paymentMethodsRefreshRateSeconds = group.registerSetting(
        "payment_payment2PaymentMethodsRefreshRateSeconds",
        defaultRefreshRate,
        0L,
        Long.MAX_VALUE
    )

    val usePspGateway = group.createSetting(
        "usePspGateway",
        defaultValue = false
    )

    val apiDelayInSeconds = group.createSetting(
        "apiDelayInSeconds",
        0L,
        0L,
        Long.MAX_VALUE
    )

    /**
     * This flag and every force flag after it default to false and are created with a name and
     * default only.
     */
    val getPaymentMethodsForceError = group.createSetting(
        "getPaymentMethods_forceError",
        defaultValue = false
    )

    val creditCardForceUnavailable = group.createSetting(
        "creditCard_forceUnavailable",
        defaultValue = false
    )

    val googlePayForceUnavailable = group.createSetting(
        "googlePay_forceUnavailable",
        defaultValue = false
    )

    val payPalForceUnavailable = group.createSetting(
        "payPal_forceUnavailable",
        defaultValue = false
    )

    val creditCardForceSomeExpired = group.createSetting(
        "creditCard_forceSomeExpired",
        defaultValue = false
    )

    val paymentMethodForceSomeNotUsable = group.createSetting(
        "paymentMethodForceSomeNotUsable",
        defaultValue = false
    )

    override fun getSettings(): List<SlotEntry<*>> {
        return group.entries
    }
}

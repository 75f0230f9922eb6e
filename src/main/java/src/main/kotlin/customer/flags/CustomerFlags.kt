package customer.flags

import app.config.model.ConfigEnum
import app.config.SettingKey
import app.config.SettingsFactory
import app.config.SettingsSource
import kotlin.enums.EnumEntries

/**
 * Every setting is created through group, so getSettings returns all of them; a setting built
 * elsewhere would be left out.
 */
object CustomerFlags : SettingsSource {
    private val group = SettingsFactory("customer")

    val phoneAuthEnabled = group.provideSetting(
        name = "customer_phoneAuth_enable",
        default = true,
        isFeatureFlag = true,
    )
    val phoneAuthRollback = group.provideSetting(
        name = "customer_phoneAuth_rollback",
        default = false,
        isFeatureFlag = true,
    )
    val phoneAuthWafDisabled = group.provideSetting(
        name = "customer_phoneAuth_waf_disabled",
        default = false,
        isFeatureFlag = true,
    )

    val accountDeletionEnabled = group.provideSetting(
        name = "customer_account_deletion_enabled",
        default = true,
        isFeatureFlag = false,
    )

    /**
     * Typed as SettingKey<Long> with a 90L default; a plain 90 would make it an Int setting. The
     * value counts days.
     */
    val marketingPermissionsRequestAgainAfterDays: SettingKey<Long> = group.provideSetting(
        name = "customer_marketingPermissions_requestAgainAfterDays",
        default = 90L,
        isFeatureFlag = false,
    )

    val wheelchairDisabled = group.provideSetting(
        name = "customer_accessibility_wheelchair_disabled",
        default = false,
        isFeatureFlag = false,
    )

    val severelyDisabledStatus = group.provideSetting(
        name = "customer_accessibility_severelyDisabledStatus",
        default = true,
        isFeatureFlag = false,
    )

    val severelyDisabledRenewalEnabled = group.provideSetting(
        name = "customer_accessibility_severelyDisabled_renewal_enabled",
        default = false,
        isFeatureFlag = false,
    )

    val brivaTorInterimDisabled = group.provideSetting(
        name = "customer_hvv_partnership_interim_disabled",
        default = false,
        isFeatureFlag = false,
    )

    /**
     * Semicolon-separated list of two-letter country codes. Readers must split on ";" and keep the
     * exact spelling of each code.
     */
    val supportedPhoneCountries = group.provideSetting(
        name = "customer_supportedPhoneCountries",
        default = "AD;AL;AT;BA;BE;BG;CH;CY;CZ;DK;HR;EE;ES;FI;FR;IS;DE;GB;GR;HR;HU;IE;IT;LI;LV;LT;LU;MC;MD;ME;MK;MT;NL;NO;PL;PT;RO;RS;SE;SK;SI;TR;UA;US",
        isFeatureFlag = false,
    )

    /**
     * Defaults to Control, so users get the "old design" variant unless configuration selects
     * VariantA.
     */
    val marketingPermissionVariant = group.provideSetting(
        name = "customer_marketingPermission_variant",
        default = MarketingPermissionVariant.Control,
        isFeatureFlag = false,
    )

    /**
     * Built with createSetting: no isFeatureFlag argument, and the name has no "customer_" prefix,
     * unlike the provideSetting entries above.
     */
    val termsAndConditionsConsentForceOnce = group.createSetting(
        name = "termsAndConditionsConsentForceOnce",
        default = false,
    )

    val marketingPermissionsConsentForceOnce = group.createSetting(
        name = "marketingPermissionsConsentForceOnce",
        default = false,
    )

    val mockedSeverelyDisabledState = group.createSetting(
        name = "mockedSeverelyDisabledState",
        default = SeverelyDisabledState.None,
    )

    override fun getSettings() = group.settings

    /**
     * Configuration is matched on these lowercase value strings, not on the constant names.
     * Changing a value string changes which stored text maps to which state.
     */
    enum class SeverelyDisabledState(
        override val value: String,
    ) : ConfigEnum<SeverelyDisabledState> {
        None("none"),
        ValidForCustomer("valid_for_customer"),
        ValidForCustomerAndCaretaker("valid_for_customer_and_caretaker"),
        ValidForCaretaker("valid_for_caretaker"),
        Expired("expired");

        override val enumEntries: EnumEntries<SeverelyDisabledState>
            get() = entries
    }

    /**
     * Marketing permission A/B test variants
     */
    enum class MarketingPermissionVariant(
        override val value: String,
        val altName: String,
    ) : ConfigEnum<MarketingPermissionVariant> {
        Control("control", "old design"),
        VariantA("variant_a", "new design");

        override val enumEntries: EnumEntries<MarketingPermissionVariant>
            get() = entries
    }
}

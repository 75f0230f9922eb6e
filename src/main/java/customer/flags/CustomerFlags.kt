/*
 * Declares the customer feature's settings as one SettingsSource. Every entry is made through a
 * shared "customer" SettingsFactory, and getSettings returns that factory's entries. Each default
 * value fixes its setting's type: booleans, a Long day count, a semicolon-separated country
 * string, and two ConfigEnum types. registerSetting entries use full "customer_" keys, while
 * createSetting entries use short keys.
 */
package customer.flags

import app.config.model.ConfigEnum
import app.config.model.SlotEntry
import app.config.SettingsFactory
import app.config.SettingsSource
import kotlin.enums.EnumEntries

object CustomerFlags : SettingsSource {
    /**
     * Every setting below is created through this one group, which is what getSettings exposes. A
     * setting built from another factory would not appear there.
     */
    private val group = SettingsFactory("customer")

    /**
     * Phone auth is on by default, while the rollback and WAF-disabled switches below default to
     * off.
     */
    val phoneAuthEnabled = group.registerSetting(
        key = "customer_phoneAuth_enable",
        defaultValue = true,
    )
    val phoneAuthRollback = group.registerSetting(
        key = "customer_phoneAuth_rollback",
        defaultValue = false,
    )
    val phoneAuthWafDisabled = group.registerSetting(
        key = "customer_phoneAuth_waf_disabled",
        defaultValue = false,
    )

    /**
     * Account deletion defaults to enabled.
     */
    val accountDeletionEnabled = group.registerSetting(
        key = "customer_account_deletion_enabled",
        defaultValue = true,
    )

    /**
     * Typed as SlotEntry<Long> with a 90L default; a plain 90 would make it an Int setting. The
     * value counts days.
     */
    val marketingPermissionsRequestAgainAfterDays: SlotEntry<Long> = group.registerSetting(
        key = "customer_marketingPermissions_requestAgainAfterDays",
        defaultValue = 90L,
    )

    val wheelchairDisabled = group.registerSetting(
        key = "customer_accessibility_wheelchair_disabled",
        defaultValue = false,
    )

    /**
     * Severely disabled status defaults to on, while its renewal switch below defaults to off.
     */
    val severelyDisabledStatus = group.registerSetting(
        key = "customer_accessibility_severelyDisabledStatus",
        defaultValue = true,
    )

    val severelyDisabledRenewalEnabled = group.registerSetting(
        key = "customer_accessibility_severelyDisabled_renewal_enabled",
        defaultValue = false,
    )

    val brivaTorInterimDisabled = group.registerSetting(
        key = "customer_hvv_partnership_interim_disabled",
        defaultValue = false,
    )

    /**
     * The whole list is one String setting. A country is added by inserting its two-letter code
     * with a ';' separator; there is no separator after the last code.
     */
    val supportedPhoneCountries = group.registerSetting(
        key = "customer_supportedPhoneCountries",
        defaultValue = "AD;AL;AT;BA;BE;BG;CH;CY;CZ;DK;HR;EE;ES;FI;FR;IS;DE;GB;GR;HU;IE;IT;LI;LV;LT;LU;MC;MD;ME;MK;MT;NL;NO;PL;PT;RO;RS;SE;SK;SI;TR;UA;US",
    )

    /**
     * The enum-typed default makes this an enum setting. With no other value supplied, it resolves
     * to Control.
     */
    val marketingPermissionVariant = group.registerSetting(
        key = "customer_marketingPermission_variant",
        defaultValue = MarketingPermissionVariant.Control,
    )

    /**
     * Built with createSetting: not registered, and the name is given without the "customer_" prefix
     * (createSetting adds it), unlike the registerSetting entries above.
     */
    val termsAndConditionsConsentForceOnce = group.createSetting(
        key = "termsAndConditionsConsentForceOnce",
        defaultValue = false,
    )

    val marketingPermissionsConsentForceOnce = group.createSetting(
        key = "marketingPermissionsConsentForceOnce",
        defaultValue = false,
    )

    /**
     * Defaults to None, so no mocked state is selected unless this setting is changed.
     */
    val mockedSeverelyDisabledState = group.createSetting(
        key = "mockedSeverelyDisabledState",
        defaultValue = SeverelyDisabledState.None,
    )

    override fun getSettings() = group.entries

    /**
     * Each constant carries a snake_case value string. enumEntries returns all constants in
     * declaration order for use by ConfigEnum.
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
        /**
         * altName is a readable label for each variant, kept separate from its value string.
         */
        Control("control", "old design"),
        VariantA("variant_a", "new design");

        override val enumEntries: EnumEntries<MarketingPermissionVariant>
            get() = entries
    }
}

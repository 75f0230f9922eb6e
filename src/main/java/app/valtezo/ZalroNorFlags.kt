/*
 * Declares feature settings as properties of one object. Most come from createSetting on
 * zalroNorGroup with a default and, for some, bounds or overridable = true.
 * lowPriceNotificationVariant comes instead from registerSetting on experimentGroup. getSettings
 * concatenates both groups' entries to satisfy SettingsSource. The nested enums implement
 * ConfigEnum, with each entry carrying a string value and exposing its enum's entries through
 * enumEntries.
 */
package app.valtezo

import app.config.SettingsFactory
import app.config.SettingsSource
import app.config.model.ConfigEnum
import kotlin.enums.EnumEntries

/**
 * Trip booking settings are split into two groups, and getSettings exposes both together.
 */
object ZalroNorFlags : SettingsSource {

    /**
     * Each group gets its own name; the experiment group's name is also the prefix of its
     * setting's key.
     */
    val zalroNorGroup = SettingsFactory("zalroNor")
    val experimentGroup = SettingsFactory("moia_experiment_trip_booking")

    val exclusiveAutonomousOffers = zalroNorGroup.createSetting(
        "exclusiveAutonomousOffersEnabled", false
    )

    val ignoreServiceHours = zalroNorGroup.createSetting(
        "ignoreServiceHoursEnabled", false,
    )
    val notWithinServiceHoursForced = zalroNorGroup.createSetting(
        "notWithinServiceHoursForced", false,
    )
    /**
     * The default -1 equals the first bound, with Int.MAX_VALUE as the second.
     */
    val notWithinServiceHoursGapHours = zalroNorGroup.createSetting(
        "notWithinServiceHoursGapHours", -1, -1, Int.MAX_VALUE,
    )

    val requestTripForceImprobable = zalroNorGroup.createSetting(
        "requestTripForceImprobable", false,
    )

    val orderTripForceOrderResultVariant = zalroNorGroup.createSetting(
        "orderTripForceOrderResultVariant", OrderTripResultVariant.None,
    )

    val useServiceAreaWithSimulatedFleet = zalroNorGroup.createSetting(
        "useServiceAreaWithSimulatedFleetEnabled", false,
    )

    val bookingParametersIgnoreCache = zalroNorGroup.createSetting(
        "bookingParametersIgnoreCache", false,
    )

    /**
     * Unlike bookingParametersIgnoreCache, this setting and the next three are developer settings
     * (overridable).
     */
    val bookingParametersForceNoVehicleGroups = zalroNorGroup.createSetting(
        "bookingParametersForceNoVehicleGroups", false, overridable = true,
    )

    val bookingParametersForceNoServiceAreaOutlines = zalroNorGroup.createSetting(
        "bookingParametersForceNoServiceAreaOutlines", false, overridable = true,
    )

    val bookingParametersForceFailureVariant = zalroNorGroup.createSetting(
        "bookingParametersForceFailureVariant", BookingFailureVariant.None, overridable = true,
    )

    val bookingParametersDisplayServiceAreaOutlines = zalroNorGroup.createSetting(
        "bookingParametersDisplayServiceAreaOutlines", false, overridable = true
    )

    val extendedWalkingTimeVariant = zalroNorGroup.createSetting(
        "extendedWalkingTimeVariant", ExtendedWalkingTimeVariant.BasedOnCustomerProfile
    )

    val ignoredServiceClassVariant = zalroNorGroup.createSetting(
        "ignoredServiceClassVariant", IgnoredServiceClassVariant.Off
    )

    val lowPriceNotificationForced =  zalroNorGroup.createSetting(
        "lowPriceNotificationForced", false
    )

    /**
     * Bounded 1 to 100, with the default at the lower bound.
     */
    val lowPriceNotificationPercentage = zalroNorGroup.createSetting(
        "lowPriceNotificationPercentage", 1, min = 1, max = 100
    )

    val clusterOffers = zalroNorGroup.createSetting(
        "clusterOffers", false
    )

    val newRalviToEnabled = zalroNorGroup.createSetting(
        "newRalviToEnabled", false
    )

    /**
     * The only setting in experimentGroup, and the only one created with registerSetting and named
     * arguments; its default is Disabled.
     */
    val lowPriceNotificationVariant = experimentGroup.registerSetting(
        key = "moia_experiment_trip_booking_low_price_notification_variant",
        defaultValue = LowPriceNotificationVariant.Disabled,
    )

    /**
     * zalroNorGroup's entries come first, followed by experimentGroup's.
     */
    override fun getSettings() = zalroNorGroup.entries + experimentGroup.entries

    /**
     * The only enum here with a label next to its value; Disabled is the one entry whose value and
     * label differ.
     */
    enum class LowPriceNotificationVariant(override val value: String, val label: String) : ConfigEnum<LowPriceNotificationVariant> {
        Disabled("", "disabled"),
        Hidden("hidden", "hidden"),
        Dialog("dialog", "dialog"),
        TopMessage("top_message", "top_message");

        /**
         * Returns this enum's own entries in declaration order.
         */
        override val enumEntries: EnumEntries<LowPriceNotificationVariant>
            get() = entries
    }

    /**
     * For Autonomous and Wheelchair the value differs from the entry name;
     * ignoredServiceClassVariant defaults to Off.
     */
    enum class IgnoredServiceClassVariant(override val value: String) : ConfigEnum<IgnoredServiceClassVariant> {
        Classic("Classic"),
        Express("Express"),
        Autonomous("Hermes"),
        Wheelchair("Assist"),
        Off("Off");

        override val enumEntries: EnumEntries<IgnoredServiceClassVariant>
            get() = entries
    }

    /**
     * Values are lowercase snake case forms of the entry names; the setting defaults to
     * BasedOnCustomerProfile.
     */
    enum class ExtendedWalkingTimeVariant(override val value: String) : ConfigEnum<ExtendedWalkingTimeVariant> {
        BasedOnCustomerProfile("based_on_customer_profile"),
        On("on"),
        Off("off");

        override val enumEntries: EnumEntries<ExtendedWalkingTimeVariant>
            get() = entries
    }

    /**
     * Each value matches its entry name exactly; None is the default of
     * orderTripForceOrderResultVariant.
     */
    enum class OrderTripResultVariant(override val value: String) : ConfigEnum<OrderTripResultVariant> {
        None("None"),
        TripActive("TripActive"),
        TimesAreInThePast("TimesAreInThePast"),
        Unknown("Unknown");

        override val enumEntries: EnumEntries<OrderTripResultVariant>
            get() = entries
    }

    /**
     * Values match entry names; None, declared last, is the default of
     * bookingParametersForceFailureVariant.
     */
    enum class BookingFailureVariant(override val value: String) : ConfigEnum<BookingFailureVariant> {
        Error("Error"),
        Exception("Exception"),
        None("None");

        override val enumEntries: EnumEntries<BookingFailureVariant>
            get() = entries
    }
}

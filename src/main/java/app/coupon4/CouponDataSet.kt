/*
 * Lists the coupon mock data sets that can be selected, each identified by its configuration
 * string value.
 */
package app.coupon4

import app.config.model.ConfigEnum
import kotlin.enums.EnumEntries

enum class CouponDataSet(override val value: String) : ConfigEnum<CouponDataSet> {
    Variants(value = "variants"),
    Legacy(value = "legacy");

    override val enumEntries: EnumEntries<CouponDataSet>
        get() = entries
}

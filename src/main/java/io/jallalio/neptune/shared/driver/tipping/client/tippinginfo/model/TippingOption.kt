/*
 * One tip choice holding a Money amount; the Relative case also keeps a whole-number percent
 * alongside that amount.
 */
package io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model

import io.jallalio.neptune.contract.model.Money

public sealed class TippingOption {
    public abstract val amount: Money

    public data class Absolute(
        override val amount: Money,
    ) : TippingOption()

    public data class Relative(
        override val amount: Money,
        val percent: Int,
    ) : TippingOption()
}

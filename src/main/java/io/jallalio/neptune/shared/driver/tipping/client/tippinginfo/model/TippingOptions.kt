/*
 * Groups three tip choices, min, mid and max, into one set shown together.
 */
package io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model

public sealed class TippingOptions {
    public abstract val min: TippingOption
    public abstract val mid: TippingOption
    public abstract val max: TippingOption

    /**
     * Typing every slot as TippingOption.Relative stops one set from mixing percent and absolute
     * choices; Absolute below does the same.
     */
    public data class Relative(
        override val min: TippingOption.Relative,
        override val mid: TippingOption.Relative,
        override val max: TippingOption.Relative,
    ) : TippingOptions()

    public data class Absolute(
        override val min: TippingOption.Absolute,
        override val mid: TippingOption.Absolute,
        override val max: TippingOption.Absolute,
    ) : TippingOptions()
}

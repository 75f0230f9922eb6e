/*
 * Describes one tipping option's display state, with identical Min, Mid and Max variants so code
 * can branch on which option slot it is.
 */
package tipping.option.view

import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingOption

sealed class TippingOptionViewData {
    abstract val option: TippingOption
    abstract val isEnabled: Boolean
    abstract val isSelected: Boolean
    /**
     * The view animates only when this flips from true to false between successive values.
     */
    abstract val isSecondaryTextVisible: Boolean

    data class Min(
        override val option: TippingOption,
        override val isEnabled: Boolean,
        override val isSelected: Boolean,
        override val isSecondaryTextVisible: Boolean
        ) : TippingOptionViewData()

    data class Mid(
        override val option: TippingOption,
        override val isEnabled: Boolean,
        override val isSelected: Boolean,
        override val isSecondaryTextVisible: Boolean
        ) : TippingOptionViewData()

    data class Max(
        override val option: TippingOption,
        override val isEnabled: Boolean,
        override val isSelected: Boolean,
        override val isSecondaryTextVisible: Boolean
        ) : TippingOptionViewData()
}

/*
 * Describes one payment method type in the list and derives the icon, optional tint and title
 * resources from the type through exhaustive when expressions.
 */
package app.paymentmethod.ui

import androidx.annotation.StringRes
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethodType

class PaymentMethodTypeViewData(
    val type: PaymentMethodType,
    val isAvailable: Boolean
) : PaymentMethodListItem() {

    val iconRes: Int = when (type) {
        PaymentMethodType.CreditCard -> R.drawable.ic_credit_cards
        PaymentMethodType.GooglePay -> R.drawable.ic_google_pay
        PaymentMethodType.PayPal -> R.drawable.ic_paypal
    }

    /**
     * Only credit cards get a tint. A null value makes PaymentMethodTypeItem clear the icon's tint
     * list, so the icon keeps its own colours.
     */
    val tintColorRes: Int? = when (type) {
        PaymentMethodType.CreditCard -> R.color.selector_content
        PaymentMethodType.GooglePay -> null
        PaymentMethodType.PayPal -> null
    }

    @StringRes
    val titleRes: Int = when (type) {
        PaymentMethodType.CreditCard -> R.string.paymentData_addPaymentMethod_addCreditCard
        PaymentMethodType.GooglePay -> R.string.paymentData_addPaymentMethod_addGooglePay
        PaymentMethodType.PayPal -> R.string.paymentData_addPaymentMethod_addPayPal
    }

    /**
     * Equality and hashing use only type and isAvailable, because the resource fields are all
     * derived from type and add nothing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodTypeViewData) return false
        if (type != other.type) return false
        return isAvailable == other.isAvailable
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // This is the standard 31-multiplier combination. For example, the same type gives hashes
        // that differ by exactly 1 between unavailable and available.
        result = 31 * result + if (isAvailable) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PaymentMethodTypeViewData(type=$type, isAvailable=$isAvailable)"
    }
}

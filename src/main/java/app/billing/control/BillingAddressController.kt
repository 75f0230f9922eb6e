/*
 * Holds a billing address repository and provides a static check that classifies payment data
 * modes.
 */
package app.billing.control

import app.billing2.BillingAddressRepository
import io.jallalio.neptune.contract.model.PaymentDataMode
import io.jallalio.neptune.contract.model.PaymentMethodUsage

class BillingAddressController(
    val billingAddressRepository: BillingAddressRepository
) {
    companion object {
        /**
         * Returns true for every List mode. A Select mode counts only when its usage is ZalroNor,
         * so Package and Tipping give false. Both whens are expressions, so a new mode or usage
         * will not compile until it is classified here.
         */
        fun isListOrZalroNor(mode: PaymentDataMode): Boolean {
            return when (mode) {
                is PaymentDataMode.List -> true
                is PaymentDataMode.Select -> when (mode.usage) {
                    PaymentMethodUsage.ZalroNor -> true
                    PaymentMethodUsage.Package, PaymentMethodUsage.Tipping -> false
                }
            }
        }
    }
}

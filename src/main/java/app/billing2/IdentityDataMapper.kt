/*
 * A state transform that returns the given BillingAddresses.Data unchanged.
 */
package app.billing2

import io.jallalio.neptune.shared.financial.documents.billing.model.BillingAddresses

object IdentityDataMapper : (BillingAddresses.Data) -> BillingAddresses.Data {

    override fun invoke(state: BillingAddresses.Data): BillingAddresses.Data = state
}

/*
 * Hands back the same Data instance with nothing altered, as a no-op transform.
 */
package app.billing2

import io.jallalio.neptune.shared.financial.documents.billing.model.BillingAddresses

object IdentityStateMapper : (BillingAddresses.Data) -> BillingAddresses.Data {

    override fun invoke(state: BillingAddresses.Data): BillingAddresses.Data = state
}

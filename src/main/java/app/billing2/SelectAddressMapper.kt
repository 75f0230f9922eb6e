/*
 * Holds one BillingAddress and, when invoked on billing state, returns a copy with that address
 * selected.
 */
package app.billing2

import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.model.BillingAddresses
import io.jallalio.neptune.shared.financial.documents.billing.model.SelectingBillingAddress

class SelectAddressMapper(
    private val address: BillingAddress,
) : (BillingAddresses.Data) -> BillingAddresses.Data {

    /**
     * Both fields change in the same copy, so no resulting state shows the new address while
     * selecting is still set.
     */
    override fun invoke(state: BillingAddresses.Data): BillingAddresses.Data =
        state.copy(
            selectedBillingAddress = address,
            selectingBillingAddress = SelectingBillingAddress.None,
        )
}

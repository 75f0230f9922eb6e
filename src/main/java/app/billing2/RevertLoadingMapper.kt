/*
 * Copies the billing state with selectingBillingAddress reset to None, and keeps the selected
 * address and every other field as they were.
 */
package app.billing2

import io.jallalio.neptune.shared.financial.documents.billing.model.BillingAddresses
import io.jallalio.neptune.shared.financial.documents.billing.model.SelectingBillingAddress

object RevertLoadingMapper : (BillingAddresses.Data) -> BillingAddresses.Data {

    override fun invoke(state: BillingAddresses.Data): BillingAddresses.Data =
        state.copy(
            selectingBillingAddress = SelectingBillingAddress.None,
        )
}

/*
 * Exposes the selected-address state flow as a flow of plain billing addresses: each collection
 * collects the source once and passes on only what a Some state holds.
 */
package billingaddress

import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.model.SelectedBillingAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only the selected addresses themselves: states without an address are skipped.
 */
class SelectedBillingAddressFlow(private val source: Flow<SelectedBillingAddress>) : Flow<BillingAddress> {
    override suspend fun collect(collector: FlowCollector<BillingAddress>) {
        // Any state other than Some emits nothing, so collectors see no value until an address is
        // selected.
        source.collect { selected ->
            if (selected is SelectedBillingAddress.Some) collector.emit(selected.billingAddress)
        }
    }
}

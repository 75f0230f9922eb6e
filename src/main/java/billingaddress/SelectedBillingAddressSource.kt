package billingaddress

import app.billing2.BillingAddressRepository
import io.jallalio.neptune.shared.financial.documents.billing.model.BillingAddresses
import io.jallalio.neptune.shared.financial.documents.billing.model.SelectedBillingAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The selected billing address as the repository's state tells it: held data wins over a
 * loading or failed state, and loaded data without a selection is [SelectedBillingAddress.None].
 */
class SelectedBillingAddressSource(private val billingAddressRepository: BillingAddressRepository) {
    fun observe(): Flow<SelectedBillingAddress> =
        billingAddressRepository.observeState().map { state ->
            val selected = state.data?.selectedBillingAddress
            when {
                selected != null -> SelectedBillingAddress.Some(selected)
                state is BillingAddresses.Initial -> SelectedBillingAddress.Initial
                state is BillingAddresses.Loading -> SelectedBillingAddress.Loading
                state is BillingAddresses.Failed -> SelectedBillingAddress.Error
                else -> SelectedBillingAddress.None
            }
        }.distinctUntilChanged()
}

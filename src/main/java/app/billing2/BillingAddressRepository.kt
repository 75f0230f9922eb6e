/*
 * Declares the billing-address contract. Callers watch one StateFlow of BillingAddresses, and the
 * suspend methods select, update, delete or create an address, each returning its own result type.
 * A refresh returns nothing, so its outcome can only be seen through the observed state.
 */
package app.billing2

import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddressData
import io.jallalio.neptune.shared.financial.documents.billing.client.model.CreateBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.DeleteBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.UpdateBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.model.SelectBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.model.BillingAddresses
import kotlinx.coroutines.flow.StateFlow

interface BillingAddressRepository {
    fun observeState(): StateFlow<BillingAddresses>

    fun refreshBillingAddresses(onlyIfRequired: Boolean)

    /**
     * Takes a nullable address, so passing null is allowed by the contract.
     */
    suspend fun selectBillingAddress(
        billingAddress: BillingAddress?,
    ): SelectBillingAddressResult

    suspend fun updateBillingAddress(
        billingAddress: BillingAddress,
    ): UpdateBillingAddressResult

    suspend fun deleteBillingAddress(
        billingAddress: BillingAddress,
    ): DeleteBillingAddressResult

    suspend fun createBillingAddress(
        billingAddressData: BillingAddressData,
    ): CreateBillingAddressResult
}

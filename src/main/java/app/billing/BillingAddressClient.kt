/*
 * Defines the app-facing billing address operations in terms of the shared client model types
 * rather than the protobuf messages used by BillingAddressApi. Each operation suspends and reports
 * its outcome as a result object instead of a raw HTTP response, so implementations such as the
 * fake client can answer without a network.
 */
package app.billing

import io.jallalio.neptune.shared.financial.documents.billing.client.model.CreateBillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.client.model.CreateBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.DeleteBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.GetBillingAddressesResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.SetDefaultBillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.client.model.SetDefaultBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.UpdateBillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.client.model.UpdateBillingAddressResult

interface BillingAddressClient {
    suspend fun getBillingAddresses(): GetBillingAddressesResult

    /**
     * The id identifies which stored address to remove; the outcome comes back as a result value
     * rather than a status code.
     */
    suspend fun deleteBillingAddress(id: String): DeleteBillingAddressResult

    /**
     * Chooses which existing address becomes the default; the request model carries the selection.
     */
    suspend fun setDefaultBillingAddress(
        address: SetDefaultBillingAddress
    ): SetDefaultBillingAddressResult

    suspend fun createBillingAddress(address: CreateBillingAddress): CreateBillingAddressResult

    suspend fun updateBillingAddress(address: UpdateBillingAddress): UpdateBillingAddressResult
}

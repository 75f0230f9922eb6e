/*
 * Defines a hook that wraps each billing address call in another suspend function. The caller
 * passes its real work as upstream and invokes whatever function comes back. An implementation may
 * add waits, substitute a different result or return upstream untouched.
 */
package app.billing

import io.jallalio.neptune.shared.financial.documents.billing.client.model.CreateBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.DeleteBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.GetBillingAddressesResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.SetDefaultBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.UpdateBillingAddressResult

interface BillingCallDecorator {

    /**
     * The returned function is what actually runs, so upstream executes only if the decorator
     * calls it.
     */
    fun decorateDeleteBillingAddress(
        upstream: suspend () -> DeleteBillingAddressResult
    ): suspend () -> DeleteBillingAddressResult

    fun decorateSetDefaultBillingAddress(
        upstream: suspend () -> SetDefaultBillingAddressResult
    ): suspend () -> SetDefaultBillingAddressResult

    fun decorateUpdateBillingAddress(
        upstream: suspend () -> UpdateBillingAddressResult
    ): suspend () -> UpdateBillingAddressResult

    fun decorateCreateBillingAddress(
        upstream: suspend () -> CreateBillingAddressResult
    ): suspend () -> CreateBillingAddressResult

    fun decorateGetBillingAddresses(
        upstream: suspend () -> GetBillingAddressesResult
    ): suspend () -> GetBillingAddressesResult
}

/*
 * Implements BillingAddressClient on top of BillingAddressApi, turning protocol messages into
 * client models and back. Each of the five operations builds a lambda, hands it to the matching
 * BillingCallDecorator method and invokes the returned function at once. Fetch and create run
 * inside SafeRunner and turn failures into results with the result type's from. Delete,
 * set-default and update go through RetryHelper with a fixed Success value and an error mapper
 * tied to the address id. No state is held beyond the two injected dependencies.
 */
package app.billing

import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.client.model.CreateBillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.client.model.CreateBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.DeleteBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.GetBillingAddressesResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.SetDefaultBillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.client.model.SetDefaultBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.client.model.UpdateBillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.client.model.UpdateBillingAddressResult
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.BillingAddress as ProtoBillingAddress
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.CreateBillingAddress as ProtoCreateBillingAddress
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.GetBillingAddressesResult as ProtoGetBillingAddressesResult
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.SetDefaultBillingAddress as ProtoSetDefaultBillingAddress
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.UpdateBillingAddress as ProtoUpdateBillingAddress
import network.useragent.RetryHelper
import mapping.BillingAddressMapper
import app.util3.SafeRunner

/**
 * Stateless apart from the API client and the decorator, so one instance can serve any number of
 * calls.
 */
class BillingAddressRepositoryImpl(
    private val apiClient: BillingAddressApi,
    private val debugHelper: BillingCallDecorator
) : BillingAddressClient {

    /**
     * The trailing invoke runs the decorated function; without it the caller would only receive
     * the wrapper.
     */
    override suspend fun getBillingAddresses(): GetBillingAddressesResult =
        debugHelper.decorateGetBillingAddresses {
            SafeRunner.runCatchingSuspend {
                val response: ProtoGetBillingAddressesResult = apiClient.getBillingAddresses()
                val billingAddresses: List<BillingAddress> =
                    response.billing_addresses.map(BillingAddressMapper::toModel)
                // The default is the first mapped address whose id equals
                // default_billing_address_id. For ids a and b with default id b, the second
                // address is the default. If no id matches, the default is null while the list is
                // still returned.
                GetBillingAddressesResult.Success(
                    billingAddresses,
                    billingAddresses.firstOrNull { it.id == response.default_billing_address_id })
            }.getOrElse {
                // Any failure in the block, API or mapping, becomes a failure result, so no error
                // reaches the caller as a throw from this path.
                GetBillingAddressesResult.from(it)
            }
        }.invoke()

    override suspend fun deleteBillingAddress(id: String): DeleteBillingAddressResult =
        debugHelper.decorateDeleteBillingAddress {
            // Delete returns no data, so the shared Success object is passed up front. The lambda
            // pairs the caught error with the id being deleted.
            RetryHelper.runWithRetry(
                DeleteBillingAddressResult.Success,
                { DeleteBillingAddressResult.from(id, it) },
                { apiClient.deleteBillingAddress(id) }
            )
        }.invoke()

    override suspend fun setDefaultBillingAddress(address: SetDefaultBillingAddress): SetDefaultBillingAddressResult =
        debugHelper.decorateSetDefaultBillingAddress {
            // The failure result is keyed by billingAddressId, the same id sent in the request.
            RetryHelper.runWithRetry(
                SetDefaultBillingAddressResult.Success,
                { SetDefaultBillingAddressResult.from(address.billingAddressId, it) },
                {
                    apiClient.setDefaultBillingAddress(
                        ProtoSetDefaultBillingAddress(address.billingAddressId)
                    )
                }
            )
        }.invoke()

    override suspend fun createBillingAddress(address: CreateBillingAddress): CreateBillingAddressResult =
        debugHelper.decorateCreateBillingAddress {
            SafeRunner.runCatchingSuspend {
                val data = address.billingAddressData
                // The id slot is passed as null because the address does not exist yet. Update
                // fills the same slot with the existing id.
                val createBillingAddressData = ProtoCreateBillingAddress(
                    ProtoBillingAddress(
                        null,
                        data.firstName,
                        data.lastName,
                        data.companyName,
                        data.address1,
                        data.address2,
                        data.postalCode,
                        data.city,
                        data.note
                    )
                )
                val result = apiClient.createBillingAddress(createBillingAddressData)
                // If the response has no created_billing_address, `!!` throws NullPointerException
                // here inside the runner's block rather than producing a Success.
                CreateBillingAddressResult.Success(BillingAddressMapper.toModel(result.created_billing_address!!))
            }.getOrElse {
                CreateBillingAddressResult.from(it)
            }
        }.invoke()

    override suspend fun updateBillingAddress(address: UpdateBillingAddress): UpdateBillingAddressResult =
        debugHelper.decorateUpdateBillingAddress {
            // The error mapper reads the id from the address being updated, so a failure names
            // that address.
            RetryHelper.runWithRetry(
                UpdateBillingAddressResult.Success,
                { UpdateBillingAddressResult.from(address.billingAddress.id, it) },
                {
                    // The fields are copied one by one in the order ProtoBillingAddress takes
                    // them; that order must match its parameter list.
                    apiClient.updateBillingAddress(
                        ProtoUpdateBillingAddress(
                            ProtoBillingAddress(
                                address.billingAddress.id,
                                address.billingAddress.firstName,
                                address.billingAddress.lastName,
                                address.billingAddress.companyName,
                                address.billingAddress.address1,
                                address.billingAddress.address2,
                                address.billingAddress.postalCode,
                                address.billingAddress.city,
                                address.billingAddress.note
                            )
                        )
                    )
                }
            )
        }.invoke()
}

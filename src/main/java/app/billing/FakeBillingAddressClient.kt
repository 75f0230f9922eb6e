/*
 * Serves billing address calls from memory, with no network. Three fixed addresses are built when
 * the instance is created. Each operation builds its answer in a lambda, passes that lambda to the
 * matching BillingCallDecorator method and invokes the returned function at once. The decorator
 * can therefore delay or replace every answer. State never changes: listing always returns the
 * same three addresses with the first as default. Create echoes the request back under a new id
 * but does not store it. Delete, set-default and update report Success without touching the list.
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
import java.util.UUID

class FakeBillingAddressClient(private val debugHelper: BillingCallDecorator) : BillingAddressClient {
    /**
     * Read-only list; the ids are random, so they differ between instances but stay stable for the
     * life of one instance.
     */
    private val addresses =
        listOf(
            BillingAddress(
                id = generateId(),
                firstName = "Harmon",
                lastName = "Rabb",
                companyName = "JAG",
                address1 = "Victoria",
                address2 = null,
                postalCode = "JAG-1",
                city = "Washington, WDC",
                note = "Commander",
            ),
            BillingAddress(
                id = generateId(),
                firstName = "Sarah",
                lastName = "McKanzie",
                companyName = "JAG",
                address1 = "Victoria",
                address2 = null,
                postalCode = "JAG-1",
                city = "Washington, WDC",
                note = "Colonel",
            ),
            BillingAddress(
                id = generateId(),
                firstName = "Bud",
                lastName = "Roberts",
                companyName = "JAG",
                address1 = "Victoria",
                address2 = null,
                postalCode = "JAG-1",
                city = "Washington, WDC",
                note = "Lutenant Colonel",
            ),
        )

    /**
     * Produces a random UUID string, so created addresses never reuse an existing id in practice.
     */
    private fun generateId() = UUID.randomUUID().toString()

    /**
     * The trailing parentheses invoke the decorated function immediately, so decoration and the
     * call happen together on each request.
     */
    override suspend fun getBillingAddresses(): GetBillingAddressesResult =
        debugHelper.decorateGetBillingAddresses {
            GetBillingAddressesResult.Success(
                billingAddresses = addresses,
                defaultBillingAddress = addresses.first(),
            )
        }()

    /**
     * The id is ignored; Success is returned whether or not such an address exists.
     */
    override suspend fun deleteBillingAddress(id: String): DeleteBillingAddressResult =
        debugHelper.decorateDeleteBillingAddress {
            DeleteBillingAddressResult.Success
        }()

    /**
     * Reports Success without changing which address the listing call returns as default.
     */
    override suspend fun setDefaultBillingAddress(
        address: SetDefaultBillingAddress
    ): SetDefaultBillingAddressResult =
        debugHelper.decorateSetDefaultBillingAddress {
            SetDefaultBillingAddressResult.Success
        }()

    override suspend fun createBillingAddress(
        request: CreateBillingAddress
    ): CreateBillingAddressResult =
        debugHelper.decorateCreateBillingAddress {
            // Every field is copied from the request data; only the id is generated here.
            val requestDetails = request.billingAddressData
            CreateBillingAddressResult.Success(
                BillingAddress(
                    id = generateId(),
                    firstName = requestDetails.firstName,
                    lastName = requestDetails.lastName,
                    companyName = requestDetails.companyName,
                    address1 = requestDetails.address1,
                    address2 = requestDetails.address2,
                    postalCode = requestDetails.postalCode,
                    city = requestDetails.city,
                    note = requestDetails.note,
                )
            )
        }()

    /**
     * Reports Success while the stored addresses keep their original values.
     */
    override suspend fun updateBillingAddress(
        request: UpdateBillingAddress
    ): UpdateBillingAddressResult =
        debugHelper.decorateUpdateBillingAddress {
            UpdateBillingAddressResult.Success
        }()
}

package mapping

import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.BillingAddress as ProtoBillingAddress

/**
 * Maps a billing address from the financial documents API to the app's model, field by field. An
 * address the server sends without an id gets an empty one.
 */
object BillingAddressMapper {
    fun toModel(address: ProtoBillingAddress): BillingAddress =
        BillingAddress(
            id = address.id ?: "",
            firstName = address.first_name,
            lastName = address.last_name,
            companyName = address.company_name,
            address1 = address.address1,
            address2 = address.address2,
            postalCode = address.postal_code,
            city = address.city,
            note = address.note,
        )
}

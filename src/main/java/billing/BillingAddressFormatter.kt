package billing

import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress

/**
 * The line naming a billing address in the payment data list: its holder's name, after the
 * company name when there is one.
 */
object BillingAddressFormatter {
    fun format(address: BillingAddress): String =
        listOfNotNull(address.companyName?.takeIf { it.isNotBlank() }, "${address.firstName} ${address.lastName}")
            .joinToString(", ")
}

/*
 * Possible outcomes of selecting a billing address, with separate cases for already selected and
 * for a selection already underway.
 */
package io.jallalio.neptune.shared.financial.documents.billing.model

sealed class SelectBillingAddressResult {
    data object Success : SelectBillingAddressResult()

    data object AlreadySelected : SelectBillingAddressResult()

    data object BusyWithSelectingAlready : SelectBillingAddressResult()

    data object Error : SelectBillingAddressResult()
}

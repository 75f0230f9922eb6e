/*
 * List row offering to add a billing address; its view data's flag enables or disables it.
 */
package app.paymentdata.view

import io.jallalio.neptune.R

class AddBillingAddressItem(
    viewData: AddBillingAddressViewData
) : PaymentDataItem(
    viewData.isEnabled,
    R.string.paymentData_billingAddress_addBillingAddress
)

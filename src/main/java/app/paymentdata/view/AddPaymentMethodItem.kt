/*
 * List row offering to add a payment method; its view data's flag enables or disables it.
 */
package app.paymentdata.view

import io.jallalio.neptune.R

class AddPaymentMethodItem(
    viewData: AddPaymentMethodViewData
) : PaymentDataItem(
    viewData.isEnabled,
    R.string.paymentData_paymentMethods_addPaymentMethod
)

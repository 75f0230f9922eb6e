/*
 * State for the pending PayPal row: its payment method and whether refresh is shown.
 */
package app.paymentdata.view

import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod

data class PendingPayPalPaymentMethodViewData(
  val paymentMethod: PaymentMethod,
  val isRefreshVisible: Boolean
) : PaymentMethodsViewData()

/*
 * Header row for the payment methods section, with no footer and no separator.
 */
package app.paymentdata.view

import io.jallalio.neptune.R

class PaymentMethodsHeaderItem : PaymentDataHeaderItem(
  titleResId = R.string.paymentData_paymentMethods_title,
  footerResId = 0,
  isSeparatorVisible = false
)

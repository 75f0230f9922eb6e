package app.paymentdata.view

import io.jallalio.neptune.R

/**
 * Billing addresses header with footer text, with its separator shown.
 */
class BillingAddressesSection : PaymentDataHeaderItem(
    titleResId = R.string.paymentData_billingAddress_title,
    footerResId = R.string.paymentData_billingAddress_footer,
    isSeparatorVisible = true
)

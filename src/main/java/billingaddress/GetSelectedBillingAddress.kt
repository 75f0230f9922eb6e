package billingaddress

import app.billing2.BillingAddressRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The billing address selected for trips, read from the billing address repository; [dispatcher]
 * is the one its readers collect on.
 */
class GetSelectedBillingAddress(
    billingAddressRepository: BillingAddressRepository,
    val dispatcher: CoroutineDispatcher,
) {
    val selectedBillingAddressSource = SelectedBillingAddressSource(billingAddressRepository)
}

/*
 * Gives prefill mappers access to both the prefill source and the profile repository.
 */
package customer.profile

import app.customer.CustomerPrefillSource
import app.customer.CustomerProfileRepository

class PrefillSaver(
    val customerPrefillDataRepository: CustomerPrefillSource,
    val customerProfileRepository: CustomerProfileRepository,
)

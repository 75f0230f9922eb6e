package customer.profile

import customer.CustomerProfileRepository

/**
 * Exposes only the repository and keeps no profile state itself.
 */
class CustomerProfileHolder(val customerProfileRepository: CustomerProfileRepository)

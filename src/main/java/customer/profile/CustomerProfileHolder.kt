/*
 * Holds a profile repository for other code to read and adds no behaviour of its own.
 */
package customer.profile

import app.customer.CustomerProfileRepository

class CustomerProfileHolder(val customerProfileRepository: CustomerProfileRepository)

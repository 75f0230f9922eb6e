/*
 * Bundles the profile repository and the auth lifecycle manager that deletion mappers reach into,
 * and defines the two deletion outcomes.
 */
package customer.profile

import auth.AuthLifecycleManager
import app.customer.CustomerProfileRepository

class AccountDeletion(
    val customerProfileRepository: CustomerProfileRepository,
    val authLifecycleManager: AuthLifecycleManager,
) {
    sealed class DeletionResult {
        data object Success : DeletionResult()
        data object Error : DeletionResult()
    }
}

/*
 * Turns a profile deletion result into a Single of DeletionResult, signing the user out only when
 * deletion succeeded.
 */
package customer.profile

import io.jallalio.neptune.feature.customer.client.model.DeleteCustomerProfileResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class DeletionSignOutMapper<T : Any, R : Any>(private val accountDeletion: AccountDeletion) :
    Function<T, R> {
    override fun apply(result: T): R {
        // The input must be a DeleteCustomerProfileResult or the cast throws; Success is emitted
        // only after signOut completes, and a sign-out error propagates instead.
        return when (result as DeleteCustomerProfileResult) {
            is DeleteCustomerProfileResult.Success -> accountDeletion.authLifecycleManager.signOut()
                .toSingleDefault(AccountDeletion.DeletionResult.Success)

            else -> Single.just(AccountDeletion.DeletionResult.Error)
        } as R
    }
}

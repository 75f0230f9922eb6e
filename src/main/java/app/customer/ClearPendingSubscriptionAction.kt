/*
 * Rx action that sets the owner's cachedFetch to null while holding the owner's lock.
 */
package app.customer

import io.reactivex.rxjava3.functions.Action

internal class ClearPendingSubscriptionAction(private val owner: CustomerConsentRepositoryImpl) : Action {
    override fun run() {
        synchronized(owner.lock) {
            owner.cachedFetch = null
        }
    }
}

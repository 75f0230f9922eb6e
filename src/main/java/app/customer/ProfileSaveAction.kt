/*
 * Action that, when run, publishes the given profile as a present Optional on the repository's
 * profileSubject.
 */
package app.customer

import app.util3.Optional
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.reactivex.rxjava3.functions.Action

class ProfileSaveAction(
    val repository: CustomerProfileRepositoryImpl,
    val profile: CustomerProfile
) : Action {
    override fun run() {
        repository.profileSubject.onNext(Optional(profile))
    }
}

/*
 * Pushes each loaded Optional profile, present or empty, into the repository's profileSubject so
 * that subject's subscribers receive it.
 */
package app.customer

import app.util3.Optional
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.reactivex.rxjava3.functions.Consumer

class CacheProfileConsumer(private val repository: CustomerProfileRepositoryImpl) : Consumer<Optional<CustomerProfile>> {
    override fun accept(optionalProfile: Optional<CustomerProfile>) {
        repository.profileSubject.onNext(optionalProfile)
    }
}

/*
 * Saves a profile's email and phone number as prefill data, then emits Unit once the save
 * completes.
 */
package customer.profile

import io.jallalio.neptune.feature.customer.model.CustomerPrefillData
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.util3.Optional

class PrefillSaveMapper<T : Any, R : Any>(private val prefillSaver: PrefillSaver) : Function<T, R> {
    override fun apply(profile: T): R {
        // The Optional must hold a CustomerProfile; an empty one throws on the non-null assertion.
        val customerProfile = (profile as Optional<*>).value!! as CustomerProfile
        // andThen emits Unit only after the save succeeds; a save error ends the stream instead.
        return (
            prefillSaver.customerPrefillDataRepository.savePrefillData(
                CustomerPrefillData(customerProfile.email, customerProfile.phoneNumber)
            )
        ).andThen(Observable.just(Unit)) as R
    }
}

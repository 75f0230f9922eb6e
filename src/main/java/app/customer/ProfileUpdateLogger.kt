/*
 * A doOnSubscribe consumer that logs the profile being sent each time the update Single is
 * subscribed. The Disposable is ignored, and the whole profile is written into the log line
 * through string templating.
 */
package app.customer

import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

internal class ProfileUpdateLogger(private val profile: CustomerProfile) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Logger.log("Updating customer profile data: $profile")
    }
}

/*
 * Clears the owner's in-flight flag once a profile update ends.
 */
package app.location2

import io.reactivex.rxjava3.functions.Action

internal class ZipCodeInFlightReset(private val owner: ZipCodeUpdaterImpl) : Action {

    override fun run() {
        owner.zipCodeInFlight.set(false)
    }
}

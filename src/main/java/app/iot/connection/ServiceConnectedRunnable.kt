/*
 * Success action for the connect Completable that only logs the identity id and the endpoint used.
 */
package app.iot.connection

import timber.log.Timber

import io.reactivex.rxjava3.functions.Action

internal class ServiceConnectedRunnable (private val identityId: String, private val endpoint: String) : Action {

    override fun run() {
        Timber.d("Service connected with identity id: $identityId and end point: $endpoint")
    }
}

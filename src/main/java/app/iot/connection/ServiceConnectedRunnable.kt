package app.iot.connection

import io.reactivex.rxjava3.functions.Action

/**
 * Success callback for the connect Completable; it holds identity and endpoint only to report
 * them.
 */
internal class ServiceConnectedRunnable (private val identityId: String, private val endpoint: String) : Action {

    override fun run() {
        ol0.a_2.a.a("Service connected with identity id: $identityId and end point: $endpoint")
    }
}

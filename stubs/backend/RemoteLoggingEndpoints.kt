/*
 * Local backend stand-in (see LocalBackend): `logging/remote/RemoteLoggingApi`
 * `POST app-log-forwarder`. Keeps each batch of log lines (JSON) as sent.
 */
package backend

import java.util.concurrent.CopyOnWriteArrayList

class RemoteLoggingEndpoints(backend: LocalBackend) {

    val batches: MutableList<String> = CopyOnWriteArrayList()

    init {
        backend.route("POST", "app-log-forwarder") { request ->
            batches.add(request.text())
            LocalBackend.Response.empty()
        }
    }
}

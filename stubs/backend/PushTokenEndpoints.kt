/*
 * Local backend stand-in (see LocalBackend): the push-token API `pushNotifications/NotificationApi`,
 * `PUT token/{token}` and `DELETE token/{token}`. Keeps the device tokens registered for push
 * messages: a PUT adds the token, a DELETE removes it (404 for a token it does not hold).
 */
package backend

import java.util.concurrent.CopyOnWriteArraySet

class PushTokenEndpoints(backend: LocalBackend) {

    val tokens: MutableSet<String> = CopyOnWriteArraySet()

    init {
        backend.route("PUT", "token/([^/]+)") { request ->
            tokens.add(request.groups[0])
            LocalBackend.Response.empty()
        }
        backend.route("DELETE", "token/([^/]+)") { request ->
            if (tokens.remove(request.groups[0])) LocalBackend.Response.empty() else LocalBackend.Response.notFound()
        }
    }
}

/*
 * Local backend stand-in (see LocalBackend): the marketing SDK's client service, its push-token API
 * (`app.push2.PushRegistrarImpl`): `PUT v3/apps/{appCode}/client/push-token` keeps the `pushToken`
 * of its JSON body for the application code (400 without one), `DELETE` drops it.
 */
package backend

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class MarketingClientEndpoints(backend: LocalBackend) {

    /** The push token held for each application code. */
    val pushTokens: MutableMap<String, String> = ConcurrentHashMap()

    init {
        backend.route("PUT", "v3/apps/([^/]+)/client/push-token") { request ->
            val token = JSONObject(request.text().ifEmpty { "{}" }).optString("pushToken")
            if (token.isEmpty()) {
                LocalBackend.Response.json("""{"message":"pushToken missing"}""", 400)
            } else {
                pushTokens[request.groups[0]] = token
                LocalBackend.Response.empty()
            }
        }
        backend.route("DELETE", "v3/apps/([^/]+)/client/push-token") { request ->
            pushTokens.remove(request.groups[0])
            LocalBackend.Response.empty()
        }
    }
}

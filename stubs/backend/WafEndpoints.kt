/*
 * Local backend stand-in (see LocalBackend): the WAF token server behind the service config's
 * `wafIntegrationUrl` (ConfigEndpoints points it at this backend). `POST waf/verify` with the
 * protected domain as its body issues a new token for that domain and keeps it as the domain's
 * current token; an empty domain is refused.
 */
package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class WafEndpoints(backend: LocalBackend) {

    /** The current token of each domain. */
    val tokens: MutableMap<String, String> = ConcurrentHashMap()

    init {
        backend.route("POST", "waf/verify") { request ->
            val domain = request.text().trim()
            if (domain.isEmpty()) {
                LocalBackend.Response(400)
            } else {
                val token = "$domain:${UUID.randomUUID()}"
                tokens[domain] = token
                LocalBackend.Response(200, token.toByteArray(), "text/plain")
            }
        }
    }
}

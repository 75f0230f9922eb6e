package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The identity-mapping API (`IdentityMappingApi`): `POST get-or-create-identity` answers the AWS
 * IoT identity of the caller, made on its first call and kept per authorization header (calls
 * without one share one identity).
 */
class IdentityMappingEndpoints(backend: LocalBackend) {

    /** The identity made for each authorization header. */
    val identities: MutableMap<String, String> = ConcurrentHashMap()

    init {
        backend.route("POST", "get-or-create-identity") { request ->
            val authorization = request.headers["authorization"].orEmpty()
            val id = identities.getOrPut(authorization) { "eu-central-1:${UUID.randomUUID()}" }
            LocalBackend.Response.json("""{"identity_id":"$id"}""")
        }
    }
}

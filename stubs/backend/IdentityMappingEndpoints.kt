package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The identity-mapping API (`IdentityMappingApi`): `POST get-or-create-identity` answers the AWS
 * IoT identity of the customer whom the bearer token names, made on the customer's first call.
 */
class IdentityMappingEndpoints(backend: LocalBackend) {

    /** The identity made for each customer. */
    val identities: MutableMap<String, String> = ConcurrentHashMap()

    init {
        backend.route("POST", "get-or-create-identity") { request ->
            val id = identities.getOrPut(request.customerId!!) { "eu-central-1:${UUID.randomUUID()}" }
            LocalBackend.Response.json("""{"identity_id":"$id"}""")
        }
    }
}

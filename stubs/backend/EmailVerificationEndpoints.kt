/*
 * Local backend stand-in (see LocalBackend): the e-mail verification call of
 * `app/customer2/VerificationApi` (`PUT email-verification?code=...`). `send(email)` makes the code
 * that a verification e-mail would carry (a test or debug tool calls it); a sent code verifies its
 * address once (the held profile's `emailVerified`, while it still has that address) and is used up,
 * any other code is refused with a `CustomerError`.
 */
package backend

import io.jallalio.protos.customer.http.v2.CustomerError
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class EmailVerificationEndpoints(private val backend: LocalBackend) {

    /** Codes sent and not yet used, each with the address it verifies. */
    val pending: MutableMap<String, String> = ConcurrentHashMap()

    /** Addresses verified, in the order their codes came in. */
    val verified: MutableList<String> = CopyOnWriteArrayList()

    private val random = SecureRandom()

    fun send(email: String): String {
        val code = "%06d".format(random.nextInt(1_000_000))
        pending[code] = email
        return code
    }

    init {
        backend.route("PUT", "email-verification") { request ->
            val email = request.query["code"]?.let { pending.remove(it) }
            if (email == null) {
                val error = CustomerError(code = CustomerError.Code.GENERAL_ERROR, message = "Unknown verification code")
                LocalBackend.Response(400, error.encode(), "application/x-protobuf")
            } else {
                verified.add(email)
                backend.customerProfile.profile?.takeIf { it.email == email }
                    ?.let { backend.customerProfile.profile = it.copy(emailVerified = true) }
                LocalBackend.Response.empty()
            }
        }
    }
}

package pushtoken

import dj0.l_2
import pushregistration.PushRegistrationResult
import si0.q_2

interface PushTokenSource {

    fun registerToken(token: String): q_2<PushRegistrationResult>
    /**
     * The return type is star-projected, so callers cannot rely on its type parameters.
     */
    fun observeToken(): l_2<*, *>
}

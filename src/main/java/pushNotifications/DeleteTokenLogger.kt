package pushNotifications

import ol0.a_2
import ti0.c_2
import ui0.e_2

internal class DeleteTokenLogger(private val token: String) : e_2<c_2> {

    /**
     * Ignores the received value and logs only the token captured at construction.
     */
    override fun accept(it: c_2) {
        a_2.a.n("Deleting Firebase token $token")
    }
}

package pushNotifications

import ol0.a_2
import ti0.c_2
import ui0.e_2

internal class SaveTokenLogger(private val token: String) : e_2<c_2> {

    /**
     * Ignores the accepted value and logs only the token given at construction.
     */
    override fun accept(it: c_2) {
        a_2.a.n("Saving Firebase token $token")
    }
}

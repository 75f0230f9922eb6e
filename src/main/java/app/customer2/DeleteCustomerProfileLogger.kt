package app.customer2

import app.logging.Logger2
import ti0.c_2
import ui0.e_2

/**
 * The argument is ignored, and the message is the same on every call.
 */
object DeleteCustomerProfileLogger : e_2<c_2> {
    override fun accept(it: c_2) {
        Logger2.d("Deleting customer profile on server")
    }
}

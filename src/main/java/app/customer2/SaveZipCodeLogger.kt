package app.customer2

import app.logging.Logger2
import ti0.c_2
import ui0.e_2

/**
 * The argument is ignored, and the message is the same on every call.
 */
object SaveZipCodeLogger : e_2<c_2> {
    override fun accept(it: c_2) {
        Logger2.d("Saving zip code to customer profile on server")
    }
}

/*
 * Wraps component parameters and exposes one fixed set of supported codes.
 */
package app.payment.threeds

import component.ComponentParams

class ThreeDS2Config(val params: ComponentParams) {

    companion object {
        val SUPPORTED_CODES = setOf("A005")
    }
}

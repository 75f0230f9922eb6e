// Stand-in for Adyen Checkout's Environment (not served): which Adyen host a component would talk
// to; the stand-in components talk to none.
package com.adyen.checkout.core

class Environment private constructor(val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val TEST = Environment("TEST")
        @JvmField val EUROPE = Environment("EUROPE")
    }
}

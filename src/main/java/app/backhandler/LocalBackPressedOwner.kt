package app.backhandler

import app.compose.runtime.n0_2

object LocalBackPressedOwner {
    /**
     * BackHandler treats a null current value as not provided and searches elsewhere.
     */
    val LocalOnBackPressedDispatcherOwner = n0_2.b(NullProvider)
}

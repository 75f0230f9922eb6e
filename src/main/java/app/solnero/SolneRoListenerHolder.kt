package app.solnero

/**
 *
 * Helper class to hold all SolneRoListener that need to be invoked.
 */
class SolneRoListenerHolder {
    /**
     * Called last-to-first by notifyViewDetached, so the most recently added listener runs first.
     */
    val listeners: ArrayList<SolneRoListener> = ArrayList()
}

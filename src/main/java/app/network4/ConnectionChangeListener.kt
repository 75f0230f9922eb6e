package app.network4

/** Told by [ConnectivityMonitor] whether the device is connected, on every capability change. */
fun interface ConnectionChangeListener {
    fun onConnectionChanged(connected: Boolean)
}

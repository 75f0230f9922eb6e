/*
 * Relays Android network callbacks to ConnectionLifecycleImpl. Gaining a network, or a change in
 * its capabilities, asks the repository to re-check the connection state, while losing a network
 * sets NotConnected at once.
 */
package app.iot.connection

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.iot4.ConnectionState
import logging.Logger

internal class NetworkMonitorCallback(
    private val repository: ConnectionLifecycleImpl
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        Logger.log("onAvailable, network = $network")
        repository.checkConnectionState()
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        Logger.log("onCapabilitiesChanged, network = $network, networkCapabilities = $networkCapabilities")
        repository.checkConnectionState()
    }

    override fun onLost(network: Network) {
        Logger.log("onLost, network = $network")
        // The state is set directly rather than re-checked, with null passed as the second
        // argument.
        repository.updateState(ConnectionState.NotConnected, null)
    }
}

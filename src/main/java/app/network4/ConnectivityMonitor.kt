/*
 * Tells whether the device has a usable network and informs a listener when the system reports
 * changed network capabilities. As a NetworkCallback it receives onCapabilitiesChanged, which
 * calls isConnected. isConnected checks ConnectivityManager's active network again and returns a
 * boolean, which is passed to connectionChangeListener. That listener is state shared with the
 * caller and must be set before the first callback arrives. A NetworkRequest covering Wi‑Fi,
 * Ethernet, VPN and cellular transports is built once at construction.
 */
package app.network4

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.threading.AppExecutors

class ConnectivityMonitor internal constructor(
    inputContext: Application,
    private val concurrentHandlerHolder: AppExecutors
) : NetworkCallback() {
    private val intentFilter: IntentFilter
    /**
     * Taken from the application context rather than the passed Application, so the service lookup
     * is tied to the process-wide context.
     */
    private val connectivityManager: ConnectivityManager =
        inputContext.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkRequest: NetworkRequest = NetworkRequest.Builder().apply {
        addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
    }.build()

    /**
     * Must be assigned before any capability callback fires; otherwise reading it in
     * onCapabilitiesChanged throws UninitializedPropertyAccessException.
     */
    lateinit var connectionChangeListener: ConnectionChangeListener

    init {
        intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }




    /**
     * Returns true only when there is an active network and its capabilities include Wi‑Fi,
     * cellular, VPN or Ethernet transport; a null network, null capabilities or any thrown
     * exception all yield false.
     */
    fun isConnected(): Boolean {
        try {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork == null) {
                return false
            }
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities == null) {
                return false
            }
            return if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
        }
        return false
    }



    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        try {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork == null) {
                ConnectionState.CONNECTED
            } else {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities == null) {
                    ConnectionState.CONNECTED
                } else if (networkCapabilities
                        .hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                ) {
                    ConnectionState.CONNECTED
                } else if (networkCapabilities
                        .hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                ) {
                    ConnectionState.CONNECTED
                } else if (networkCapabilities
                        .hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                ) {
                    ConnectionState.CONNECTED
                } else if (networkCapabilities
                        .hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                ) {
                    ConnectionState.CONNECTED
                } else {
                    ConnectionState.CONNECTED
                }
            }
        } catch (e: Exception) {
            ConnectionState.CONNECTED
        }
        // Checks the system's active network again instead of using the network argument, so the
        // reported value describes the default network even if the callback concerned another one.
        val isConnected = isConnected()
        connectionChangeListener.onConnectionChanged(isConnected)
    }
}

/*
 * Holds default values for a network connectivity test: a host, DNS port 53 and a 2.5 second
 * timeout.
 */
package app.debug.config

data class NetworkConnectivityConfig(
    val testHostname: String = "8.8.8.8",
    val testDnsPort: Int = 53,
    val testTimeoutInMillis: Long = 2500L,
)

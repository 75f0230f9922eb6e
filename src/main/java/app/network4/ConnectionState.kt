/*
 * Lists three connectivity levels and keeps connections over mobile data apart from other
 * connections.
 */
package app.network4

enum class ConnectionState {
    CONNECTED,
    CONNECTED_MOBILE_DATA,
    DISCONNECTED
}

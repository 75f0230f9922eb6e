package app.iot.sync

import app.iot.connection.ConnectionManager

/**
 * Holds the passed ConnectionManager and exposes it as awsIotConnectivityRepository.
 */
class ConnectivityRepositoryHolder(
    val awsIotConnectivityRepository: ConnectionManager
)

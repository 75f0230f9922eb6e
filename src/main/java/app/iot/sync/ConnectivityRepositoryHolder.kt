package app.iot.sync

import app.iot.connection.ConnectionManager
import app.iot4.AWSIotConfig

/**
 * Holds the passed ConnectionManager and exposes it as awsIotConnectivityRepository; invoking it
 * connects with the given config.
 */
class ConnectivityRepositoryHolder(
    val awsIotConnectivityRepository: ConnectionManager
) {
    operator fun invoke(config: AWSIotConfig) =
        awsIotConnectivityRepository.connect(config.endpoint, config.identityId)
}

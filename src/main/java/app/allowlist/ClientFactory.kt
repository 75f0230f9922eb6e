/*
 * Builds a PusherSyncController from injected collaborators as part of a DiModule. The MQTT
 * client, trip publisher, idling resource and dispatcher pass straight through. The trip info
 * topic is read from TripInfoTopics, and each call creates a new PusherPublishParser and
 * PusherRepublishTracker. The tracker is given the same settings reader and date provider as the
 * controller.
 */
package app.allowlist

import app.config.SettingsReader
import app.di.DiModule
import app.idling.PusherIdlingResource
import app.iot2.MqttClient
import app.pusher.PusherPublishParser
import app.pusher2.PusherSyncController
import app.trip.publishing.TripPublisher
import util.time.DateProvider
import kotlinx.coroutines.CoroutineDispatcher
import pusher.republish.PusherRepublishTracker
import tripinfo.TripInfoTopics

internal object ClientFactory : DiModule {
    @JvmStatic
    fun createClient(
        topics: TripInfoTopics,
        configProvider: SettingsReader,
        dateProvider: DateProvider,
        awsIotClient: MqttClient,
        storage: TripPublisher,
        idlingResource: PusherIdlingResource,
        defaultDispatcher: CoroutineDispatcher,
    ): PusherSyncController {
        val topic = topics.tripInfoTopic
        return PusherSyncController(
            configProvider = configProvider,
            dateProvider = dateProvider,
            client = awsIotClient,
            tripPublisher = storage,
            tripInfoTopic = topic,
            parser = PusherPublishParser(),
            republishTracker = PusherRepublishTracker(configProvider, dateProvider),
            idlingResources = idlingResource,
            dispatcher = defaultDispatcher
        )
    }
}

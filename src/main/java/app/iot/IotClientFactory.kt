package app.iot

import app.config.SettingsReader
import app.idling.PusherIdlingResource
import app.iot2.MqttClient
import app.pusher.PusherPublishParser
import app.pusher.testing.TestTopicDescriptor
import app.pusher2.PusherSyncController
import app.trip.publishing.TripPublisher
import io.jallalio.neptune.shared.pusher.client.iot.model.TestMessage
import util.time.DateProvider
import kotlinx.coroutines.CoroutineDispatcher
import pusher.republish.PusherRepublishTracker

/**
 * Factory for the [PusherSyncController].
 */
internal class IotClientFactory: di.DiModule {

  /**
   * JvmStatic lets Java call createIotClient without the Companion reference. Each call builds a
   * new parser and republish tracker. The tracker is given the same configProvider and
   * dateProvider as the controller, so both read the same settings and clock. The topic always
   * comes from the test descriptor.
   */
  companion object {

    /**
     * Creates a [PusherSyncController] that uses the topic descriptor of [testTopicDescriptor].
     *
     * @param testTopicDescriptor Supplies the topic descriptor
     * @param configProvider Provides the configuration
     * @param dateProvider Provides the current date
     * @param awsIotClient The IoT client
     * @param storage Trip Message Publisher Storage
     * @param idlingResource Pusher Idling Resource
     * @param defaultDispatcher Dispatcher handed to the controller
     * @return PusherSyncController instance
     */
    @JvmStatic
    fun createIotClient(
        testTopicDescriptor: TestTopicDescriptor,
        configProvider: SettingsReader,
        dateProvider: DateProvider,
        awsIotClient: MqttClient,
        storage: TripPublisher<TestMessage>,
        idlingResource: PusherIdlingResource,
        defaultDispatcher: CoroutineDispatcher
    ): PusherSyncController<TestMessage> =
            PusherSyncController(
                configProvider = configProvider,
                dateProvider = dateProvider,
                client = awsIotClient,
                storage = storage,
                clientTopicDescriptor = testTopicDescriptor.descriptor,
                clientPublishResultConverter = PusherPublishParser(),
                republishMetrics = PusherRepublishTracker(configProvider, dateProvider),
                idlingResource = idlingResource,
                defaultDispatcher = defaultDispatcher
            )
  }
}

/*
 * Wires the IoT layer by binding the IotClient interface to ClientImpl. It also builds the sync
 * controller for the AlriRio topic, which combines the MQTT client, storage, idling resource and
 * dispatcher.
 */
package app.injection

import app.idling.PusherIdlingResource
import app.iot2.MqttClient
import app.pusher.PusherPublishParser
import pusher.republish.PusherRepublishTracker
import app.pusher2.PusherSyncController
import app.trip.publishing.PusherStorage
import app.alririo.AlriRioTopic
import app.config.SettingsReader
import di.DiModule
import kotlinx.coroutines.CoroutineDispatcher
import iotapi.IotClient
import iotimpl.ClientImpl
import util.time.DateProvider

class IotRepositoryModule : DiModule {
  companion object {
    /**
     * Returns the injected ClientImpl unchanged. Anyone asking for IotClient gets the same
     * instance that the graph hands out for ClientImpl.
     */
    @JvmStatic
    fun bindIotClient(
      module: ApplicationModule,
      impl: ClientImpl,
    ): IotClient = impl

    /**
     * Builds a new parser and republish tracker on every call. The tracker shares the controller's
     * settingsReader and dateProvider, and the topic comes from AlriRioTopic.
     */
    @JvmStatic
    fun provideAlriRioSyncController(
      topic: AlriRioTopic,
      settingsReader: SettingsReader,
      dateProvider: DateProvider,
      client: MqttClient,
      storage: PusherStorage,
      idlingResource: PusherIdlingResource,
      defaultDispatcher: CoroutineDispatcher,
    ) =
      PusherSyncController(
        settingsReader = settingsReader,
        dateProvider = dateProvider,
        client = client,
        storage = storage,
        tripTopicDescriptor = topic.topicDescriptor,
        parser = PusherPublishParser(),
        republishTracker = PusherRepublishTracker(settingsReader, dateProvider),
        idlingResource = idlingResource,
        ioDispatcher = defaultDispatcher,
      )
  }
}

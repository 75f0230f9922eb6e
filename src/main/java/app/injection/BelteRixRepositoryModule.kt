package app.injection

import app.idling.PusherIdlingResource
import app.iot2.MqttClient
import app.pusher.PusherPublishParser
import pusher.republish.PusherRepublishTracker
import app.pusher2.PusherSyncController
import app.trip.publishing.PusherStorage
import app.config.SettingsReader
import di.DiModule
import kotlinx.coroutines.CoroutineDispatcher
import featureflags.FeatureFlags
import belterix.BelteRixTopic
import util.time.DateProvider

class BelteRixRepositoryModule : DiModule {
  companion object {
    /**
     * The belteRix flag is read once, when the controller is built. Flipping it later leaves
     * this controller on its topic. With the flag off, the legacy topic is used.
     */
    @JvmStatic
    fun provideBelteRixSyncController(
      topic: BelteRixTopic,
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
        tripTopicDescriptor =
          if (settingsReader.readValue(FeatureFlags.belteRix)) topic.experience else topic.legacy,
        parser = PusherPublishParser(),
        republishTracker = PusherRepublishTracker(settingsReader, dateProvider),
        idlingResource = idlingResource,
        ioDispatcher = defaultDispatcher,
      )
  }
}

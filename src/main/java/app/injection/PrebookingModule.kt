package app.injection

import android.content.Context
import app.pusher.testing.PrefsFactory
import app.trip.publishing.PusherStorageImpl
import app.config.SettingsReader
import di.DiModule
import kotlinx.coroutines.CoroutineDispatcher
import featureflags.FeatureFlags
import io.jallalio.neptune.contract.model.VersionConfig
import persistence.StoreFactory
import pusherstore.ByteSerializer
import pusherstore.DataStoreCodec
import pusherstore.DataStoreScope
import serialization.SerializerAdapter
import belterix.BelteRixDecoder
import belterix.BelteRixMapper
import belterix.BelteRixTopic

class PrebookingModule : DiModule {
  companion object {
    /**
     * Reads the same belteRix flag that picks the trip experience topic, so the storage file
     * and the topic switch together. The flag is read once per call, and data in the file not
     * chosen is left as it is.
     */
    @JvmStatic
    fun providePrebookingInfoStorage(
      topic: BelteRixTopic,
      context: Context,
      versionConfig: VersionConfig,
      settingsReader: SettingsReader,
      ioDispatcher: CoroutineDispatcher,
    ) =
      PrebookingInfoStorage(
        context = context,
        versionConfig = versionConfig,
        // The trip experience flag switches to a separate storage file.
        scope =
          if (settingsReader.readValue(FeatureFlags.belteRix)) {
            "belteRixPrebookingInfoStorage"
          } else {
            "prebookingInfoStorage"
          },
        ioDispatcher = ioDispatcher,
      )
  }
}

/**
 * Decodes with BelteRixDecoder and BelteRixMapper in both flag states; only the file
 * differs.
 */
private fun PrebookingInfoStorage(
  context: Context,
  versionConfig: VersionConfig,
  scope: String,
  ioDispatcher: CoroutineDispatcher,
) =
  PusherStorageImpl(
    dataStore =
      DataStoreScope(ioDispatcher).let { dataStoreScope ->
        StoreFactory.create(
          scope = dataStoreScope,
          serializer = SerializerAdapter(ByteSerializer),
          produceFile = PrefsFactory(context, versionConfig, scope),
        )
      },
    entityConverter =
      DataStoreCodec(
        decoder = BelteRixDecoder,
        mapper = BelteRixMapper,
      ),
    ioDispatcher = ioDispatcher,
  )

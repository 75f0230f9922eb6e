package app.injection

import android.content.Context
import app.pusher.testing.PrefsFactory
import app.trip.publishing.PusherStorageImpl
import app.alririo.AlriRioDecoder
import app.alririo.AlriRioMapper
import app.alririo.AlriRioTopic
import di.DiModule
import kotlinx.coroutines.CoroutineDispatcher
import io.jallalio.neptune.contract.model.VersionConfig
import mapitems.MapItem
import androidx.datastore.core.DataStoreFactory
import pusherstore.ByteSerializer
import pusherstore.DataStoreCodec
import pusherstore.DataStoreScope
import sessions.SessionTracker

class AlriRioModule : DiModule {
  companion object {
    /**
     * Creates a new SessionTracker on every call.
     */
    @JvmStatic
    fun provideSessionTracker(module: MapItem): SessionTracker = SessionTracker()

    /**
     * The scope "alriRioStorage" feeds PrefsFactory and selects the file. Keep it distinct
     * from the other storage scopes so their stored data stays apart.
     */
    @JvmStatic
    fun provideAlriRioStorage(
      topic: AlriRioTopic,
      context: Context,
      versionConfig: VersionConfig,
      ioDispatcher: CoroutineDispatcher,
    ) =
      AlriRioStorage(
        context = context,
        versionConfig = versionConfig,
        scope = "alriRioStorage",
        ioDispatcher = ioDispatcher,
      )
  }
}

/**
 * Built like the trip fee and prebooking storages; only AlriRioDecoder and AlriRioMapper
 * differ. One dispatcher serves the store scope and the storage.
 */
private fun AlriRioStorage(
  context: Context,
  versionConfig: VersionConfig,
  scope: String,
  ioDispatcher: CoroutineDispatcher,
) =
  PusherStorageImpl(
    dataStore =
      DataStoreScope(ioDispatcher).let { dataStoreScope ->
        DataStoreFactory.create(
          scope = dataStoreScope,
          serializer = ByteSerializer,
          produceFile = PrefsFactory(context, versionConfig, scope),
        )
      },
    entityConverter =
      DataStoreCodec(
        decoder = AlriRioDecoder,
        mapper = AlriRioMapper,
      ),
    ioDispatcher = ioDispatcher,
  )

/*
 * Builds the persistent storage for trip fee info. A DataStore writes bytes to a file that
 * PrefsFactory picks from the scope name. A codec made of TripFeeInfoDecoder and
 * TripFeeInfoToNeptune converts between those bytes and entities.
 */
package app.injection

import android.content.Context
import app.pusher.testing.PrefsFactory
import app.trip.publishing.PusherStorageImpl
import di.DiModule
import kotlinx.coroutines.CoroutineDispatcher
import io.jallalio.neptune.contract.model.VersionConfig
import androidx.datastore.core.DataStoreFactory
import pusherstore.ByteSerializer
import pusherstore.DataStoreCodec
import pusherstore.DataStoreScope
import trip.fees.mapping.TripFeeInfoDecoder
import trip.fees.mapping.TripFeeInfoToNeptune
import trip.fees.mapping.TripFeeTopics

class TripFeeInfoModule : DiModule {
  companion object {
    /**
     * The scope string selects the file. Keep it distinct from the scopes of the other storages so
     * that their data stays apart.
     */
    @JvmStatic
    fun provideTripFeeInfoStorage(
      topics: TripFeeTopics,
      context: Context,
      versionConfig: VersionConfig,
      ioDispatcher: CoroutineDispatcher,
    ) =
      TripFeeInfoStorage(
        context = context,
        versionConfig = versionConfig,
        scope = "tripFeeInfoStorage",
        ioDispatcher = ioDispatcher,
      )
  }
}

/**
 * A single ioDispatcher runs both the DataStore scope and the storage. Each call creates a new
 * DataStore, and DataStore allows only one active instance per file. This means the function must
 * run once per process for a given scope.
 */
private fun TripFeeInfoStorage(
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
        decoder = TripFeeInfoDecoder,
        mapper = TripFeeInfoToNeptune,
      ),
    ioDispatcher = ioDispatcher,
  )

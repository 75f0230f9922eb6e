/*
 * Keeps the latest Publish in two places: on disk in a DataStore, and in memory as a converted
 * PublishEntity held in a state flow that observers read through events(). initialize() reads the
 * stored Publish once and seeds the flow only if the data is non-empty and converts successfully.
 * publish() converts first, then updates the flow and writes to disk. reset() clears both. Disk
 * work runs on ioDispatcher, and DataStore exceptions are logged rather than rethrown.
 */
package app.trip.publishing

import androidx.datastore.core.DataStore
import remotelog.RemoteLogInfo
import io.jallalio.neptune.shared.pusher.storage.model.PublishEntity
import io.jallalio.neptune.shared.pusher.storage.model.PublishEntityResult
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import kotlinx.coroutines.withContext
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import pusherstore.DataStoreCodec
import metrics.newErrorResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow

class PusherStorageImpl<P, T : Any>(
    dataStore: DataStore<Publish>,
    private val entityConverter: DataStoreCodec<P, T>,
    private val ioDispatcher: CoroutineDispatcher
) : TripPublisher<T> {

    private val dataStore: DataStore<Publish> = dataStore

    /**
     * Null means nothing has been loaded or published yet, or reset() has run since.
     */
    private val entityState = MutableStateFlow<PublishEntity<T>?>(null)

    // Clears the current entity and overwrites the stored data with the empty Publish
    override suspend fun reset() = withContext(ioDispatcher) {
        // The entity is cleared before the write, so observers see null even if the write below
        // fails.
        entityState.value = null
        try {
            dataStore.updateData { DataStoreCodec.EMPTY_PUBLISH }
            Logger.info("Successfully reset Datastore storage")
        } catch (e: Exception) {
            Logger.error(
                newErrorResult("Failed to reset Datastore storage", "PusherMetric", null, e)
            )
        }
    }

    /**
     * Returns the mutable flow itself, not a read-only view, so callers can also assign its value.
     */
    override fun events(): MutableStateFlow<PublishEntity<T>?> = entityState

    override suspend fun initialize() = withContext(ioDispatcher) {
        try {
            val publishProtoData = dataStore.data.first()
            // EMPTY_PUBLISH is what reset() writes, so it counts as no data and leaves the flow
            // unchanged.
            if (publishProtoData == null || publishProtoData == DataStoreCodec.EMPTY_PUBLISH) {
                Logger.info("There's no data to load from DataStore")
                return@withContext
            }
            val publishEntityResult = entityConverter.convert(publishProtoData)
            if (publishEntityResult is PublishEntityResult.Success<*>) {
                val publishEntity = publishEntityResult.entity as PublishEntity<T>
                entityState.value = publishEntity
                Logger.info("Loaded data from DataStore, entity = $publishEntity")
            } else {
                // A result that is neither Success nor Error leaves the flow as it is and reports
                // nothing.
                if (publishEntityResult is PublishEntityResult.Error) {
                    Logger.report(
                        RemoteLogInfo(message = "Wasn't able to process loaded data from DataStore", logger = "PusherMetric", debugInfo = "result = $publishEntityResult, publishProto = $publishProtoData"),
                        null
                    )
                }
            }
        } catch (e: Exception) {
            Logger.error(
                newErrorResult("Couldn't load data from DataStore, falling back to nothing - ${e.message}", "PusherMetric", null, e)
            )
        }
    }

    override suspend fun publish(publish: Publish) = withContext(ioDispatcher) {
        val conversionResult = entityConverter.convert(publish)
        // A failed conversion returns before anything changes: the flow keeps its previous entity
        // and nothing is written.
        if (conversionResult !is PublishEntityResult.Success<*>) {
            if (conversionResult is PublishEntityResult.Error) {
                Logger.report(
                    RemoteLogInfo(message = "Wasn't able to process data before saving", logger = "PusherMetric", debugInfo = "result = $conversionResult, publishProto = $publish"),
                        null
                )
            }
            return@withContext
        }
        val publishEntity = conversionResult.entity as PublishEntity<T>
        // The flow is set before the write, so if the write fails, memory is ahead of disk until a
        // later publish succeeds.
        entityState.value = publishEntity
        try {
            // Stores the raw proto, not the converted entity, replacing the whole stored value.
            dataStore.updateData { publish }
            Logger.info("Saved to Datastore $publishEntity")
        } catch (e: Exception) {
            Logger.error(
                newErrorResult("Couldn't save data to DataStore - ${e.message}", "PusherMetric", "publishProto = $publish, entity = $publishEntity", e)
            )
        }
    }

    /**
     * Nothing to release: the DataStore runs in its own scope.
     */
    override suspend fun close() {}
}

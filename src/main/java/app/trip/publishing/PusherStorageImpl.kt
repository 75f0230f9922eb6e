package app.trip.publishing

import c4.DataStore
import c4.DataStoreProvider
import remotelog.RemoteLogInfo
import io.jallalio.neptune.shared.pusher.storage.model.PublishEntity
import io.jallalio.neptune.shared.pusher.storage.model.PublishEntityResult
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import m2.CoroutineLauncher
import logging.Logger
import rj0.DefaultDispatcher
import se0.AdapterItemHolder
import se0.PublishEntityConverter
import app.trip.delay.TripDelayHelpers
import uj0.Flows
import kotlinx.coroutines.flow.MutableStateFlow
import uj0.StateFlows

class PusherStorageImpl<P, T : Any>(
    dataStore: DataStoreProvider<Publish>,
    private val entityConverter: PublishEntityConverter<P?, T>,
    private val ioDispatcher: DefaultDispatcher
) : TripPublisher<T> {

    private val dataStore: DataStore<Publish> = dataStore

    private val entityState = StateFlows.create<PublishEntity<T>?>(null)

    // Clears the current entity and overwrites the stored data with the empty Publish
    override suspend fun initialize() = CoroutineLauncher.withContext(ioDispatcher) {
        // Cleared before the reset write, so the entity is null even if the write fails.
        entityState.value = null
        try {
            dataStore.updateData { AdapterItemHolder.EMPTY_PUBLISH }
            Logger.info("Successfully reset Datastore storage")
        } catch (e: Exception) {
            Logger.error(
                TripDelayHelpers.newErrorResult(
                    "Failed to reset Datastore storage",
                    tag = "PusherMetric",
                    throwable = e
                )
            )
        }
    }

    /**
     * Hands out the mutable flow itself, so callers can also set its value.
     */
    override fun events(): MutableStateFlow<PublishEntity<T>?> = entityState

    override suspend fun close() = CoroutineLauncher.withContext(ioDispatcher) {
        try {
            // Reads the stored Publish once and restores it as the current entity; nothing here
            // writes to storage.
            val publishProtoData = Flows.first(dataStore.data)
            // A store left holding the empty Publish by initialize counts as having no data, so
            // nothing is restored.
            if (publishProtoData == null || publishProtoData == AdapterItemHolder.EMPTY_PUBLISH) {
                Logger.info("There's no data to load from DataStore")
                return@withContext
            }
            val publishEntityResult = entityConverter.convert(publishProtoData)
            if (publishEntityResult is PublishEntityResult.Success) {
                val publishEntity = publishEntityResult.entity as PublishEntity<T>
                entityState.value = publishEntity
                Logger.info("Loaded data from DataStore, entity = $publishEntity")
            } else {
                // Only Error results are reported; any other non-Success result is dropped
                // silently and the entity stays unchanged.
                if (publishEntityResult is PublishEntityResult.Error) {
                    Logger.report(
                        RemoteLogInfo(
                            "Wasn't able to process loaded data from DataStore",
                            tag = "PusherMetric",
                            message = "result = $publishEntityResult, publishProto = $publishProtoData"
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Logger.error(
                TripDelayHelpers.newErrorResult(
                    "Couldn't load data from DataStore, falling back to nothing - ${e.message}",
                    tag = "PusherMetric",
                    throwable = e
                )
            )
        }
    }

    override suspend fun publish(publish: Publish) = CoroutineLauncher.withContext(ioDispatcher) {
        val conversionResult = entityConverter.convert(publish)
        // An unconvertible Publish is neither emitted nor saved, so the stored data keeps its last
        // good value.
        if (conversionResult !is PublishEntityResult.Success) {
            if (conversionResult is PublishEntityResult.Error) {
                Logger.report(
                    RemoteLogInfo(
                        "Wasn't able to process data before saving",
                        tag = "PusherMetric",
                        message = "result = $conversionResult, publishProto = $publish"
                    )
                )
            }
            return@withContext
        }
        val publishEntity = conversionResult.entity as PublishEntity<T>
        // The entity is published to observers before the write, so a failed save still leaves the
        // new entity in memory while storage keeps the previous data.
        entityState.value = publishEntity
        try {
            dataStore.updateData { publish }
            Logger.info("Saved to Datastore $publishEntity")
        } catch (e: Exception) {
            Logger.error(
                TripDelayHelpers.newErrorResult(
                    "Couldn't save data to DataStore - ${e.message}",
                    tag = "PusherMetric",
                    throwable = e,
                    message = "publishProto = $publish, entity = $publishEntity"
                )
            )
        }
    }

}

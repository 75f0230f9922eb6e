/*
 * Keeps the latest message of one pusher topic in storage and exposes it to the rest of the app.
 * Publish results arrive either through the client subscription or through onPublishBytes, and
 * both go to publishResultHandler. The handler records each result on publishChannel and
 * acknowledges its correlationId. It then stores the message only when it is newer than the stored
 * one, or resets storage when the server reports no message. stop asks the server to republish the
 * latest message and tracks the request's correlationId so that a later result can be matched to
 * it. Storage writes run in scope, which reset cancels, while debug emission and the shared data
 * state run in storageScope.
 */
package app.pusher2

import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import app.config.SettingsReader
import app.idling.PusherIdlingResource
import app.iot2.MqttClient
import app.pusher.PusherPublishParser
import app.trip.publishing.TripPublisher
import app.util3.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import config.pusher.PusherConfig
import io.jallalio.neptune.shared.pusher.client.iot.model.PublishDebugResult
import io.jallalio.neptune.shared.pusher.client.iot.model.PublishResult
import io.jallalio.neptune.shared.pusher.client.iot.model.Republish
import io.jallalio.neptune.shared.pusher.client.model.MessageStyle
import io.jallalio.neptune.shared.pusher.client.model.PusherTopicDescriptor
import io.jallalio.neptune.shared.pusher.storage.model.PublishEntity
import io.jallalio.protos.tripexecution.pusher.publish.v4.Republish as RepublishProto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import pusher.republish.PusherRepublishTracker
import remotelog.RemoteLogInfo
import result.SimpleResult
import kotlinx.coroutines.rx3.asObservable
import util.time.DateProvider

class PusherSyncController<T : Any>(
    private val configProvider: SettingsReader,
    internal val dateProvider: DateProvider,
    val client: MqttClient,
    private val storage: TripPublisher<T>,
    private val clientTopicDescriptor: PusherTopicDescriptor,
    val clientPublishResultConverter: PusherPublishParser,
    private val republishMetrics: PusherRepublishTracker,
    private val idlingResource: PusherIdlingResource,
    defaultDispatcher: CoroutineDispatcher
) : PusherSyncSource<T> {

    override val topicDescriptor: PusherTopicDescriptor
        get() = clientTopicDescriptor

    private val storageScope = createCoroutineScope(defaultDispatcher)
    private val scope = createCoroutineScope(defaultDispatcher)

    // Serializes the read-compare-store of incoming messages.
    private val storeMutex = Mutex()

    /**
     * Looked up once for this topic's description, but its value is read from configProvider on
     * every successful result, so turning it on or off takes effect while the controller runs.
     */
    private val blockDataToggle =
        PusherConfig.blockDataFlag(topicDescriptor.description)

    /**
     * Every result is first recorded on publishChannel with the time it arrived, including errors
     * and results that the block toggle later skips.
     */
    val publishResultHandler = { publishResult: PublishResult ->
        storageScope.launch {
            publishChannel.emit(PublishDebugResult(dateProvider.getDate(), publishResult))
        }

        when (publishResult) {
            is PublishResult.Success -> {
                if (configProvider.readValue(blockDataToggle)) {
                    Logger.log("Block data toggle is on, skip processing result, result=$publishResult")
                } else {
                    // A correlationId here can match one tracked in stop, so acknowledging it
                    // pairs this result with that republish request in the metrics.
                    val correlationId = publishResult.correlationId
                    if (correlationId != null) {
                        republishMetrics.acknowledge(correlationId)
                    } else {
                        Logger.log("Skipping republish metrics due to lack of correlationId")
                    }

                    when (publishResult) {
                        is PublishResult.Success.HasMessage -> {
                            // The date is taken before launching, so expiry is judged at the time
                            // the result arrived rather than when the lock is finally acquired.
                            val date = dateProvider.getDate()
                            scope.launch {
                              storeMutex.withLock {
                                val storedEvent = storage.events().value
                                // Decides whether to replace the stored message. For example, with
                                // a stored sequence of 5, an incoming 7 is stored, while an
                                // incoming 5 or 4 is skipped unless the stored entry has expired
                                // or either sequence number is missing.
                                val storeUpdate = when {
                                    storedEvent == null -> true
                                    storedEvent.storedUntil != null && date.after(storedEvent.storedUntil) -> true
                                    publishResult.sequenceNumber == null || storedEvent.sequenceNumber == null -> true
                                    // Both numbers are non-null here because the branch above
                                    // already took any null.
                                    publishResult.sequenceNumber!! > storedEvent.sequenceNumber!! -> true
                                    else -> false
                                }

                                if (storeUpdate) {
                                    Logger.log("Storing update for ${topicDescriptor.description}, result=$publishResult")
                                    storage.publish(publishResult.publishProto)
                                    // The idle check and the decrement run under one lock on
                                    // idlingResource, and the check keeps the counter from
                                    // dropping below zero when stores outnumber increments.
                                    synchronized(idlingResource) {
                                        if (idlingResource.countingIdlingResource.isIdleNow.not()) {
                                            idlingResource.countingIdlingResource.decrement()
                                        }
                                    }
                                } else {
                                    Logger.log("Skipping update for ${topicDescriptor.description}, result=$publishResult")
                                }
                              }
                            }
                        }

                        is PublishResult.Success.NoMessage -> {
                            Logger.log("There are no messages for ${topicDescriptor.description}, result=$publishResult, resetting storage")

                            scope.launch {
                                Logger.log("Resetting storage for ${topicDescriptor.description}")
                                storage.reset()
                            }
                        }
                    }
                }
            }

            is PublishResult.Error -> {
                // Errors are only reported remotely, and storage and republish metrics are left
                // untouched.
                Logger.logRemote(
                    RemoteLogInfo(
                        message = "Wasn't able to process update",
                        logger = "PusherMetric",
                        debugInfo = "topic-description = ${topicDescriptor.description}",
                    )
                )
            }
        }

        Unit
    }

    /**
     * Shared lazily, so collection of storage events starts with the first subscriber and the
     * value is null until then.
     */
    private val dataStateFlow =
        EnvelopeDataFlow(
            storageFlow = storage.events(),
            controller = this
        ).stateIn(storageScope, SharingStarted.Lazily, null)

    private val dataState =
        ResultWrapFlow(dataStateFlow).asObservable()

    override val storageFlow: StateFlow<PublishEntity<T>?> = storage.events()
    /**
     * Unbounded replay hands every new collector all results emitted so far, and because overflow
     * is DROP_OLDEST, emit never suspends.
     */
    override val publishChannel: MutableSharedFlow<PublishDebugResult> = MutableSharedFlow(
        replay = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    @Suppress("UNCHECKED_CAST")
    override val publishedData: StateFlow<T?> = dataStateFlow as StateFlow<T?>
    @Suppress("UNCHECKED_CAST")
    override val data: Observable<Optional<T>> = dataState as Observable<Optional<T>>
    /**
     * Gives the stored sequence number only while the entry is unexpired. For example, with
     * storedUntil at 10:00, it returns the number at 09:59 and null at 10:00 or later, and it also
     * returns null when nothing is stored.
     */
    override val validSequenceNumber: Long?
        get() {
            val publishEntity = storage.events().value?.let {
                if (it.storedUntil == null || dateProvider.getDate().before(it.storedUntil)) {
                    it
                } else {
                    null
                }
            }
            return publishEntity?.sequenceNumber
        }

    /**
     * Initialization runs in scope, so reset cancels it if it has not finished.
     */
    override fun start() {
        scope.launch {
            Logger.log("Initializing storage for ${topicDescriptor.description}")
            storage.initialize()
        }
    }

    // Asks the server to republish the latest message; only store-forward topics allow it.
    override fun stop() {
        val needsRepublishing = topicDescriptor.messageStyle is MessageStyle.StoreForward
        if (needsRepublishing) {
            val republish = Republish.create()
            Logger.log("Requesting latest update successfully for ${topicDescriptor.description}, correlationId=${republish.correlationId}")
            // The request is tracked before it is published, so the acknowledgement in
            // publishResultHandler can find its correlationId whenever the answer comes.
            republishMetrics.track(
                topicDescriptor.description,
                republish.correlationId
            )
            client.publish(
                topicDescriptor.republish,
                { result: SimpleResult ->
                    if (result is SimpleResult.Success) {
                        Logger.log("Requested latest update successfully for ${topicDescriptor.description}, correlationId=${republish.correlationId}")
                    } else if (result is SimpleResult.Error) {
                        Logger.logRemote(
                            RemoteLogInfo(
                                message = "Wasn't able to request latest update",
                                logger = "PusherMetric",
                                debugInfo = "topic-description = ${topicDescriptor.description}, correlationId = ${republish.correlationId}",
                            )
                        )
                    }
                },
                RepublishProto(republish.correlationId).encode()
            )
        } else {
            Logger.log("Requesting latest update is not allowed for ${topicDescriptor.description}")
        }
    }

    /**
     * Each subscriber to the returned observable triggers a fresh client subscription through
     * SyncSubscribeOnSubscribe.
     */
    override fun createObservable(): ObservableCreate<Any> =
        ObservableCreate(
            SyncSubscribeOnSubscribe(this)
        )

    /**
     * Raw bytes take the same parse-then-handle path, through the same converter and handler that
     * the client subscription is given.
     */
    override fun onPublishBytes(byteArray: ByteArray) {
        val result = clientPublishResultConverter.publish(byteArray)
        publishResultHandler(result)
    }

    override fun reset() {
        republishMetrics.reset()
        client.unsubscribe(topicDescriptor.subscribe, UnsubscribeCallback(this))
        // Cancels pending stores, resets and initialization in scope before the new reset is
        // launched, so that reset is not itself cancelled; work in storageScope, such as debug
        // emission, keeps running.
        scope.coroutineContext.cancelChildren()
        scope.launch {
            Logger.log("Resetting storage for ${topicDescriptor.description}")
            storage.reset()
        }
    }
}

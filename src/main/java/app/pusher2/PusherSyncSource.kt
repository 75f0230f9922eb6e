/*
 * Defines the contract for a per-topic sync source. It covers the stored entity, its data as both
 * a state flow and an Rx stream, a replayable channel of publish results for debugging, and the
 * lifecycle calls start, stop and reset, plus raw byte input.
 */
package app.pusher2

import app.util3.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.jallalio.neptune.shared.pusher.client.iot.model.PublishDebugResult
import io.jallalio.neptune.shared.pusher.client.model.PusherTopicDescriptor
import io.jallalio.neptune.shared.pusher.storage.model.PublishEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

interface PusherSyncSource<T : Any> {

    val topicDescriptor: PusherTopicDescriptor

    val publishedData: StateFlow<T?>
    val publishChannel: MutableSharedFlow<PublishDebugResult>
    val storageFlow: StateFlow<PublishEntity<T>?>
    val data: Observable<Optional<T>>
    val validSequenceNumber: Long?

    fun start()
    fun stop()
    fun onPublishBytes(byteArray: ByteArray)
    fun reset()
    fun createObservable(): ObservableCreate<Any>
}

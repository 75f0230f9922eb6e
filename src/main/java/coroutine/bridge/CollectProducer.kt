/*
 * Pipes an item source into a producer channel, closing it on completion or error, and disposes
 * the subscription once the channel closes.
 */
package coroutine.bridge

import disposables.DebugClickEvent
import disposables.internal.DisposedSentinel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.runBlocking
import reactive.ItemObserver
import reactive.ItemSource

public suspend infix fun <T> ProducerScope<T>.
        collectProducer(producer: ItemSource<T>): Unit {
    val disposable = AtomicReference<DebugClickEvent?>()

    producer.subscribe(object : ItemObserver<T> {
        override fun onSubscribe(d: DebugClickEvent) {
            // Only the first handle is kept; a later one, or one that arrives after close has
            // stored the sentinel, is disposed at once.
            if (!disposable.compareAndSet(null, d)) {
                d.dispose()
            }
        }

        override fun onComplete() {
            close()
        }

        override fun onNext(value: T) {
            try {
                // When trySend fails, the calling thread blocks in send until the channel takes
                // the value.
                trySend(value).onFailure {
                    runBlocking { send(value) }
                }
            } catch (e: InterruptedException) {
                // Interrupted while waiting to send; the value is dropped
            }
        }

        override fun onError(e: Throwable) {
            close(e)
        }
    })

    awaitClose {
        disposable.getAndSet(DisposedSentinel.INSTANCE)?.dispose()
    }
}

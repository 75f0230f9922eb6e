/*
 * Bridges Rx to the MQTT client. Each subscriber triggers a subscribe on the owner's topic,
 * passing the owner's parser and result handler along with a callback tied to that subscriber's
 * emitter.
 */
package app.pusher2

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class SyncSubscribeOnSubscribe(
    private val owner: PusherSyncController<*>,
) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        owner.client.subscribe(
            owner.clientPublishResultConverter,
            owner.topicDescriptor.subscribe,
            SubscribeCallback(owner, emitter),
            owner.publishResultHandler
        )
    }
}

package app.pusher2

import si0.t_2

class SyncSubscribeOnSubscribe(
    private val owner: PusherSyncController<*>,
) : t_2<Any> {

    /**
     * Subscribes the owner's topic, sending results both to this emitter and to
     * publishResultHandler.
     */
    override fun a(emitter: dj0.b_2.a_2) {
        owner.client.subscribe(
            owner.clientPublishResultConverter,
            owner.topicDescriptor.subscribe,
            SubscribeCallback(owner, emitter),
            owner.publishResultHandler
        )
    }
}

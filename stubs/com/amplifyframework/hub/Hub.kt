// Stand-in for AWS Amplify Android's Hub (not rebuilt here): an in-process event bus. The Cognito
// stand-in publishes its sign-in, sign-out and session-expiry events on the AUTH channel.
package com.amplifyframework.hub

enum class HubChannel { AUTH }

class HubEvent<T>(val name: String, val data: T?) {
    val id: String = java.util.UUID.randomUUID().toString()
}

fun interface HubSubscriber {
    fun onEvent(event: HubEvent<*>)
}

class HubCategory {
    private val subscribers = java.util.concurrent.CopyOnWriteArrayList<Pair<HubChannel, HubSubscriber>>()

    fun subscribe(channel: HubChannel, subscriber: HubSubscriber) {
        subscribers.add(channel to subscriber)
    }

    fun publish(channel: HubChannel, event: HubEvent<*>) {
        subscribers.filter { it.first == channel }.forEach { it.second.onEvent(event) }
    }
}

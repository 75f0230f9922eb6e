/*
 * Contract for an MQTT client exposing its connection status three ways: an Rx BehaviorSubject, a
 * coroutine StateFlow and a snapshot. connect takes credentials, an identity id and an endpoint.
 * Subscribe, unsubscribe and publish report their outcomes through listener callbacks rather than
 * return values.
 */
package app.iot2

import app.pusher.PusherPublishParser
import app.pusher2.PublishResultHandler
import app.pusher2.SubscribeCallback
import app.pusher2.UnsubscribeCallback
import com.amazonaws.auth.AWSCredentialsProvider
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.StateFlow
import result.ConnectionState

interface MqttClient {

    val statusStream: BehaviorSubject<ConnectionState>

    val statusFlow: StateFlow<ConnectionState>

    val currentStatus: ConnectionState?

    fun connect(credentialsProvider: AWSCredentialsProvider, identityId: String, endpoint: String)

    fun reconnect()

    fun subscribe(
        messageConverter: PusherPublishParser,
        topic: String,
        statusListener: SubscribeCallback,
        resultListener: PublishResultHandler
    )

    fun unsubscribe(topic: String, resultListener: UnsubscribeCallback)

    fun publish(topic: String, resultListener: PublishCallback, data: ByteArray)

    fun disconnect()
}

/*
 * Subscribe step run by IotMqttClientImpl.execute. The subscription outcome goes to statusCallback
 * through SubscriptionCallback. Each incoming message goes through MessageCallbackAdapter, then
 * MessageHandler, then converter.publish, and finally reaches messageCallback.
 */
package app.iot2

import app.iot3.IotPublisher
import app.money.formatLocalized
import app.pusher.PusherPublishParser
import app.pusher2.PublishResultHandler
import app.pusher2.SubscribeCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager

@Suppress("MaxLineLength")
internal class SubscribeAction(
    converter: PusherPublishParser,
    private val topic: String,
    private val statusCallback: SubscribeCallback,
    messageCallback: PublishResultHandler
) : (IotMqttClientImpl.Configuration, AWSIotMqttManager) -> Unit {

    /**
     * Stored in the untyped form MessageHandler expects; generic arguments are erased, so only the
     * function shape is checked here.
     */
    @Suppress("UNCHECKED_CAST")
    private val messageCallback = messageCallback as (Any?) -> Unit

    @Suppress("UNCHECKED_CAST")
    private val converter = converter as IotPublisher<Any?>

    override fun invoke(
        configuration: IotMqttClientImpl.Configuration,
        manager: AWSIotMqttManager
    ) {
        val subscriptionCallback =
            SubscriptionCallback(statusCallback)
        val messageHandler =
            MessageHandler(messageCallback, converter)

        // The topic goes through formatLocalized with the identity id, and the subscription uses
        // the shared QoS 1.
        manager.subscribeToTopic(
            topic.formatLocalized(configuration.identityId),
            MqttQos.qos,
            subscriptionCallback,
            MessageCallbackAdapter(
                messageHandler
            )
        )
    }

}

/*
 * Unsubscribe step run by IotMqttClientImpl.execute; the SDK call is synchronous, so its result is
 * reported right away.
 */
package app.iot2

import app.money.formatLocalized
import app.pusher2.UnsubscribeCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import result.ExceptionResult

internal class UnsubscribeAction(private val topic: String, private val resultCallback: UnsubscribeCallback) :
    (IotMqttClientImpl.Configuration, AWSIotMqttManager) -> Unit {

    override fun invoke(
        configuration: IotMqttClientImpl.Configuration, manager: AWSIotMqttManager
    ) {
        // Any Exception from unsubscribeTopic is reported as ExceptionResult.Error instead of
        // propagating out of execute; Success is sent only after the call returns.
        try {
            manager.unsubscribeTopic(topic.formatLocalized(configuration.identityId))
            resultCallback(ExceptionResult.Success)
        } catch (exception: Exception) {
            resultCallback(ExceptionResult.Error(exception))
        }
    }

}

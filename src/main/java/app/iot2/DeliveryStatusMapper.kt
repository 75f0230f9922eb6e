/*
 * Turns the SDK's delivery status for a publish into a SimpleResult: Success maps to
 * SimpleResult.Success, and any other status maps to SimpleResult.Error.
 */
package app.iot2

import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus
import result.SimpleResult

internal class DeliveryStatusMapper(private val callback: (SimpleResult) -> Unit) :
    (MessageDeliveryStatus, Any?) -> Unit {

    override fun invoke(status: MessageDeliveryStatus, userData: Any?) {
        if (status == MessageDeliveryStatus.Success)
            callback(SimpleResult.Success)
        else
            callback(SimpleResult.Error)
    }

}

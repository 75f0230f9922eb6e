/*
 * Reports the SDK subscription outcome as ThrowableResult: Success, or Error wrapping the
 * failure's throwable.
 */
package app.iot2

import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import result.ThrowableResult

internal class SubscriptionCallback(private val callback: (ThrowableResult) -> Unit) :
    AWSIotMqttSubscriptionStatusCallback {

    override fun onFailure(exception: Throwable) =
        callback(ThrowableResult.Error(exception))

    override fun onSuccess() = callback(ThrowableResult.Success)

}

/*
 * Serves three callback interfaces by casting the one target differently in each method: a
 * one-argument function, an SMS code source, or an instance-id holder, so a target that doesn't
 * match the method called fails with ClassCastException.
 */
package app.platform4

import android.os.Bundle
import android.util.Log
import callbacks.Callback
import java.io.IOException
import reactive.SubscribeAction
import reactive.create.CreateSource
import app.sms.receiver.EmitterSuccessFunction
import app.sms.receiver.SmsCodeSourceImpl
import app.sms.receiver.SmsStartFailureListener
import app.sms.receiver.SuccessFailureListener
import tasks.ListenerExecutors
import tasks.PaymentDataResult
import tasks.Subscriber

class FirebaseTokenBridge(private val target : Any) : Subscriber, SubscribeAction, Callback {


    override
    fun onSuccess(value: Any?) {
        (target as Function1<Any?, Unit>).invoke(value)
    }

    override
    fun subscribe(emitter: CreateSource.Emitter) {
        (target as SmsCodeSourceImpl).run {
            // Success reaches the emitter through the success function, run on the default
            // listener executor, and failure reaches it through the failure listener.
            this.clientProvider.get().startListening().run {
                addOnSuccessListener(ListenerExecutors.DEFAULT, SuccessFailureListener(EmitterSuccessFunction(emitter)))
                addOnFailureListener(
                    SmsStartFailureListener(emitter)
                )
            }
        }
    }

    @Throws(IOException::class)
    override
            fun getToken(tokenResult: PaymentDataResult): String {
        var ret: String?

        (target as InstanceIdHolder).run {
            // A missing bundle is treated as an unavailable service.
            val intent = tokenResult.rawResult as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
            ret = intent.getString("registration_id")

            // Lookup order is registration_id, then unregistered, then error; "RST" becomes
            // INSTANCE_ID_RESET, any other error text is thrown as is, and no error logs the
            // bundle before throwing.
            if (ret == null) {
                ret = intent.getString("unregistered")
                if (ret == null) {
                    val error = intent.getString("error")
                    if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    } else if (error != null) {
                        throw IOException(error)
                    } else {
                        Log.w("FirebaseMessaging", "Unexpected response: $intent", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
            }
            // Safe to assert non-null because every path that leaves ret null has already thrown.
            return ret!!
        }
    }
}

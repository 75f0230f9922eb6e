/*
 * Handles SMS Retriever broadcasts: on success it passes the first code-pattern match in the
 * message to the injected SmsCodeSource; a timeout is only logged.
 */
package io.jallalio.neptune.feature.customer.helper.smsretriever

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import app.animation.getParcelableCompat
import javax.inject.Inject
import logging.Logger
import app.sms.receiver.BaseSmsBroadcastReceiver
import app.sms.receiver.SmsCodePatterns
import app.sms.receiver.SmsCodeSource

class SmsBroadcastReceiver : BaseSmsBroadcastReceiver() {

    /**
     * Must be set before a SUCCESS broadcast arrives; reading an unset lateinit property throws.
     */
    @Inject
    lateinit var smsRetrieverHelper: SmsCodeSource

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)

        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return

        intent.extras?.let {
            // A missing status, or any code other than SUCCESS and TIMEOUT, does nothing.
            when (it.getParcelableCompat(SmsRetriever.EXTRA_STATUS, Status::class)?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Null when the text is absent or has no match; only the first match is kept.
                    val message = it
                        .getCharSequence(SmsRetriever.EXTRA_SMS_MESSAGE)
                        ?.let { message -> SmsCodePatterns.sixDigitCodePattern.find(message)?.value }

                    // Called even when message is null.
                    smsRetrieverHelper.submitCode(message)
                    Logger.i("smsBroadcastReceiver - SUCCESS, message: $message")
                }
                CommonStatusCodes.TIMEOUT -> Logger.i("smsBroadcastReceiver - TIMEOUT")
            }
        }
    }
}

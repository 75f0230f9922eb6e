package app.util.android

import android.content.Intent

/** Hands an intent on to its [receiver] (its caller: `PushIntentTask`). */
class IntentRelay(@JvmField val receiver: Receiver) {
    fun interface Receiver {
        fun onIntent(intent: Intent)
    }
}

package app.platform4

import android.content.Intent
import logging.Logger

/**
 * Hands on the intent a completed task held (TaskResultHandler's variant 0).
 * Nothing in the tree creates that variant or receives such an intent, so it is logged.
 */
internal object IntentForwarder {

    fun forward(intent: Intent) {
        Logger.debug("Task completed, forwarding %s", intent)
    }
}

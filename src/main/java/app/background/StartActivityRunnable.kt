/*
 * Starts the given intent from the given context when run. Any Exception the start throws is
 * caught and reported through LogHub rather than propagated.
 */
package app.background

import android.content.Context
import android.content.Intent
import logentry.MethodCallLog
import logging.LogHub
import util.SessionStore

/**
 * Runnable that starts the activity specified by [intent] using [context].
 */
public class StartActivityRunnable : Runnable {

    private val context: Context
    private val intent: Intent

    public constructor(context: Context, intent: Intent) {
        this.context = context
        this.intent = intent
    }

    public override fun run() {
        try {
            context.startActivity(intent)
        } catch (ex: Exception) {
            // The log entry records this class, the calling method's name from SessionStore, and a
            // map with the failed intent and the exception.
            val e = MethodCallLog(StartActivityRunnable::class.java,
                    SessionStore.getCallerMethodName(),
                    mapOf("intent" to intent, "exception" to ex),
                    null)
            LogHub.report(e, false)
        }
    }
}

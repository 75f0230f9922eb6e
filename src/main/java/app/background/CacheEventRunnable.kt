package app.background

import android.content.Context
import app.threading.AppExecutors
import cache.CacheableEventHandler
import org.json.JSONObject

internal class CacheEventRunnable(
    private val context: Context,
    private val cacheableEventHandler: CacheableEventHandler,
    private val concurrentHandlerHolder: AppExecutors,
    private val name: String,
    private val payload: JSONObject?
) : Runnable {

    override fun run() {
        // Hands the event over to the handler on the handler holder's thread
        concurrentHandlerHolder.postToMain { cacheableEventHandler.handleEvent(context, name, payload) }
    }
}

/*
 * Reads an in-app message out of a notification intent's "payload" bundle, loads its HTML from a
 * cached file or else from a URL, and presents it through PresentInAppAction. run parses the "ems"
 * JSON string down to its "inapp" object (campaignId, url, fileUrl) and takes an optional sid from
 * the "u" string. It then passes these to showInAppMessage. showInAppMessage runs the action on
 * the current activity at once, or, when there is none, queues it on the activity lifecycle
 * registry.
 */
package app.background

import android.content.Intent
import facade.AnalyticsFacade
import inapp.PresentInAppAction
import org.json.JSONException
import org.json.JSONObject
import util.DownloadUtils
import util.JsonUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

/**
 * Runnable that parses in-app message content from notification and then shows it
 */
class InAppPayloadRunnable(private val intent: Intent) : Runnable {

    override fun run() {
        try {
            // A missing extras bundle, "payload" bundle or "ems" string ends run quietly without
            // showing anything.
            val extras = intent.extras ?: return
            val payload = extras.getBundle("payload") ?: return
            val map = payload.getString("ems") ?: return
            val botmJSON = JSONObject(map)
            // A missing "inapp" or "campaignId" key makes getString throw JSONException, which the
            // outer catch swallows, so no message is shown.
            val inApp = JSONObject(botmJSON.getString("inapp"))
            val campaignId = inApp.getString("campaignId")
            val url = JsonUtils.optStringOrNull("url", inApp)
            val fileUrl = JsonUtils.optStringOrNull("fileUrl", inApp)
            var visitId: String? = null

            if (payload.containsKey("u")) {
                try {
                    val uData = JSONObject(payload.getString("u")!!)
                    visitId = uData.getString("sid")
                } catch (e: JSONException) {
                    // no usable sid in u, continue without it
                }
            }

            var html: String? = null
            if (fileUrl != null) {
                try {
                    BufferedReader(FileReader(fileUrl)).use {
                        html = DownloadUtils.readText(it)
                    }
                } catch (e: IOException) {
                    // cached file is unavailable, fall back to the url
                }
                // The cached file is deleted after the read attempt even when the read failed, so
                // each cached file is used at most once.
                File(fileUrl).delete()
            }
            // Example: the file read fails and url is set, so the HTML is downloaded from url.
            // With both fileUrl and url null, html stays null and nothing is shown.
            if (html == null && url != null){
                html = DownloadUtils.readUrl(url)
            }
            if (campaignId != null && html != null)
                showInAppMessage(campaignId, html!!, visitId, url)
        } catch (e: JSONException) {
            // Malformed payloads are ignored.
        }
    }

    companion object {
        @JvmStatic
        fun showInAppMessage(modalId: String, html: String, sid: String?, url: String?) {
            val task = PresentInAppAction(
                AnalyticsFacade.container().inAppPresenter(),
                modalId,
                html,
                sid,
                url,
                AnalyticsFacade.container().timestampProvider()
            )
            val activity = AnalyticsFacade.container().currentActivityProvider().get()
            if (activity == null) {
                // No activity yet: register the action to run once one is available
                val registry = AnalyticsFacade.container().activityLifecycleActionRegistry()
                // The add is posted to coreHandler rather than done here, so this code changes
                // triggerOnActivityActions only from that handler's thread.
                registry.handlerHolder.coreHandler.post { registry.triggerOnActivityActions.add(task) }
                return
            }
            task.execute(activity)
        }
    }
}

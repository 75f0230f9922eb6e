// Part of the marketing SDK stand-in (see Zenvoto.kt): shows an in-app message's HTML in a WebView
// dialog over the activity, on its UI thread.
package zenvoto

import android.app.Activity
import android.app.Dialog
import android.webkit.WebView
import inapp.InAppPresenter

internal class WebViewInAppPresenter : InAppPresenter {
    override fun present(activity: Activity, campaignId: String, sid: String?, url: String?, requestedAt: Long, html: String) {
        activity.runOnUiThread {
            if (activity.isFinishing) return@runOnUiThread
            val page = WebView(activity)
            page.loadDataWithBaseURL(url, html, "text/html", "UTF-8", null)
            Dialog(activity).apply {
                setContentView(page)
                setCancelable(true)
                show()
            }
        }
    }
}

package inapp

import android.app.Activity
import timestamp.TimestampProvider

/**
 * Presents one in-app message over the activity it is executed with.
 */
class PresentInAppAction(
    private val presenter: InAppPresenter,
    private val campaignId: String,
    private val html: String,
    private val sid: String?,
    private val url: String?,
    private val timestampProvider: TimestampProvider,
) {
    fun execute(activity: Activity) =
        presenter.present(activity, campaignId, sid, url, timestampProvider.provideTimestamp(), html)
}

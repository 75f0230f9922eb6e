package inapp

import android.app.Activity

/**
 * Shows an in-app message of the marketing SDK over an activity (for the callers of
 * [PresentInAppAction]).
 */
interface InAppPresenter {
    fun present(activity: Activity, campaignId: String, sid: String?, url: String?, requestedAt: Long, html: String)
}

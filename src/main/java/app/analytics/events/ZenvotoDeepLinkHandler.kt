/*
 * Serves two roles over one untyped host. As EventSender it opens the URL of a "DeepLink" event
 * through a PushHandler host. As FragmentResultListener it tracks loyalty dialog results on a
 * LoyaltyOverviewFragment host. Each callback casts host first, so only the callback that matches
 * the host's type can succeed.
 */
package app.analytics.events

import timber.log.Timber

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.action2.Action.ActionLoyaltyCompletionCancel
import app.action2.Action.ActionLoyaltyCompletionDismiss
import app.animation.getParcelableCompat
import app.events.EventSender
import app.loyalty4.MissionCompletionDialog.DialogResult
import io.jallalio.neptune.feature.loyalty.scene.overview.LoyaltyOverviewFragment
import org.json.JSONObject

class ZenvotoDeepLinkHandler(
  private val host: Any,
) : EventSender, FragmentResultListener {
  override fun sendEvent(context: Context, eventName: String, payload: JSONObject?) {
    // Throws ClassCastException for any other host; events with other names are only logged.
    host as PushHandler
    Timber.d("Received Zenvoto event: eventName=$eventName, payload=$payload")
    if (eventName == "DeepLink") {
      // A null payload gives a null deepLink, and a payload without "url" makes getString throw
      // JSONException.
      val deepLink = payload?.getString("url")
      Timber.d("Handle deeplink from Zenvoto: url=$deepLink")
      host.apply {
        val uri = Uri.parse(deepLink)
        Intent(Intent.ACTION_VIEW, uri).apply {
          // NEW_TASK lets the application context start an activity, and with CLEAR_TASK the
          // target task is emptied first.
          flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }.also(application::startActivity)
      }
    }
  }

  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    host as LoyaltyOverviewFragment
    // A missing result or any other value falls to the else branch and tracks nothing.
    val result = bundle.getParcelableCompat("result", DialogResult::class)
    when (result) {
      DialogResult.Canceled -> {
        host.viewModel.analyticsHelper.trackEvent(ActionLoyaltyCompletionDismiss)
      }
      DialogResult.PositiveButtonPressed -> {
        host.viewModel.analyticsHelper.trackEvent(ActionLoyaltyCompletionCancel)
      }
      else -> {}
    }
  }
}

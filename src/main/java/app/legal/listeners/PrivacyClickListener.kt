/*
 * A click listener that opens the privacy policy URL string resource through the fragment's web
 * navigator and then records the privacy policy analytics event.
 */
package app.legal.listeners

import android.view.View
import app.action2.Action2
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.legal.scene.legal.LegalFragment

/**
 * The clicked view is ignored; all state comes from the captured fragment.
 */
class PrivacyClickListener(val fragment: LegalFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.webNavigator.launchFromResource(R.string.common_privacyPolicy_url_android, null)
        fragment.analyticsHelper.trackEvent(Action2.ViewPrivacyPolicy)
    }
}

/*
 * Hosts the referral program overview screen: onCreate applies status bar styling, and
 * onCreateView returns a Compose view whose content comes from constructing ReferralContentLambda
 * with this fragment and invoking it.
 */
package io.jallalio.neptune.feature.referral.program.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.referral2.ReferralContentLambda
import compose.fragment.createComposeView
import ui.statusbar.applyStatusBarStyling

class ReferralProgramOverviewFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the styling is in place before onCreateView builds the view.
        applyStatusBarStyling()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The fragment view is only a Compose host, and all content comes from
        // ReferralContentLambda.
        return createComposeView {
            ReferralContentLambda(this)()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

/*
 * Hosts the email-resend screen as a Compose view and gets its view model through Hilt. It sends
 * back presses to the view model and troubleshoot-dialog results to a listener, and logs a view
 * event on each resume.
 */
package io.jallalio.neptune.feature.customer.scene.emailresend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import compose.fragment.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import app.profile.listeners.ProfileEmailResendListener
import app.customer.emailresend.EmailResendBaseFragment
import app.customer.emailresend.EmailResendContent
import ui.statusbar.applyStatusBarStyling
import app.action2.Action2

@AndroidEntryPoint
class ProfileEmailResendFragment : EmailResendBaseFragment() {

    internal val viewModel: ProfileEmailResendViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling()

        // The callback is tied to this fragment's lifecycle and replaces the default back
        // behaviour while the fragment is started, so the view model chooses between closing and
        // navigating up.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }

        // Results that a child fragment sets under this key reach the listener, which is given
        // this fragment.
        childFragmentManager.setFragmentResultListener(
            "TROUBLESHOOT_DIALOG",
            this,
            ProfileEmailResendListener(this)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createComposeView {
            EmailResendContent(this)()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the background logs the view event again.
        viewModel.analyticsHelper.trackEvent(Action2.ViewResendEmailVerification)
    }
}

/*
 * Handles a dialog result for the e-mail resend screen. On a positive button press, it records an
 * analytics event and asks the view model for a new verification e-mail inside the view model's
 * coroutine scope.
 */
package app.profile.listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import app.syreno.EmoDialogFragment
import app.action2.Action2
import io.jallalio.neptune.feature.customer.scene.emailresend.ProfileEmailResendFragment
import kotlinx.coroutines.launch

/**
 * The troubleshoot dialog's result listener of the e-mail resend screen ([target]).
 */
class ProfileEmailResendListener(val target: Any) : FragmentResultListener {

    /**
     * Throws ClassCastException if target is not a ProfileEmailResendFragment.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (target as ProfileEmailResendFragment).resendEmail(result)
    }

    private fun ProfileEmailResendFragment.resendEmail(result: Bundle) {
        // Any other dialog result is ignored.
        if (EmoDialogFragment.getResult(result) is EmoDialogFragment.EmoDialogResult.PositiveButtonPressed) {
            val model = viewModel
            model.analyticsHelper.trackEvent(Action2.ActionResendEmailVerificationLink)
            model.viewModelScope.launch { model.requestVerificationEmail(true) }
        }
    }
}

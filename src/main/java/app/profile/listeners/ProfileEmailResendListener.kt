package app.profile.listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import app.callbacks.Callbacks
import app.core.ValueFactory
import app.syreno.EmoDialogFragment
import app.tracking.TrackingEvent
import io.jallalio.neptune.feature.customer.scene.emailresend.ProfileEmailResendFragment
import kotlinx.coroutines.launch

/**
 * Shared callback holder; [target] is cast to whatever the invoked callback expects.
 */
class ProfileEmailResendListener(val target: Any) : Callbacks.Provider,
    FragmentResultListener {

    /**
     * Throws ClassCastException unless target is a ValueFactory.
     */
    override fun provide(): Any? = (target as ValueFactory).create()

    /**
     * Here target must be a ProfileEmailResendFragment; requestKey is ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (target as ProfileEmailResendFragment).resendEmail(result)
    }

    private fun ProfileEmailResendFragment.resendEmail(result: Bundle) {
        // Any other dialog result does nothing.
        if (EmoDialogFragment.getResult(result) is EmoDialogFragment.DialogResult.PositiveButtonPressed) {
            val model = viewModel
            model.analyticsHelper.trackEvent(TrackingEvent.ActionResendEmail)
            // Runs in viewModelScope, so the request is cancelled if the view model is cleared.
            model.viewModelScope.launch { model.requestVerificationEmail(true) }
        }
    }
}

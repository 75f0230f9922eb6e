package io.jallalio.neptune.scene

import androidx.fragment.app.FragmentResultListener
import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import app.syreno.EmoDialogFragment

/**
 * The answer to the splash screen's retry dialog: retry starts the app again from the splash
 * screen, any other answer closes it.
 */
internal object RetryDialogFragment {

    fun resultHandler(fragment: SplashFragment) = FragmentResultListener { _, result ->
        val activity = fragment.requireActivity()
        if (EmoDialogFragment.getResult(result) is EmoDialogFragment.EmoDialogResult.PositiveButtonPressed) {
            fragment.subscriptionHelper.navigateWithOptions(
                activity = activity,
                destination = Destination.Splash,
                options = FlowNavigationOptions(clearBackStack = true, finishCurrentActivity = true),
            )
        } else {
            activity.finish()
        }
    }
}

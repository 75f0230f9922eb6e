/*
 * Hosts the authentication navigation flow. On creation it attaches a PopupManagerFragment once,
 * then reads a start step from the launching intent's extras. It removes that extra and navigates
 * the controller to the matching screen. When onboarding completes, the onComplete callback moves
 * the flow on to the phone number screen.
 */
package io.jallalio.neptune.feature.authentication.scene

import app.reflect3.BaseAuthenticationActivity
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.Destination
import navigation3.NavigateToEmailVerification
import app.animation.addFragment
import app.animation.getParcelableCompat
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.popup.manager.scene.PopupManagerFragment
import kotlin.reflect.full.createInstance
import logging.Logger
import navhost.findNavController
import app.onboarding.OnboardingCallback
import auth.AuthScreen

/**
 * Neptune Authentication Activity.
 *
 * Can be instantiated to jump into Authentication Flow.
 */
class AuthenticationActivity : BaseAuthenticationActivity(0), OnboardingCallback, AuthScreen {

    // ************************************************************************************************
    // OnboardingCallback interface
    // ************************************************************************************************

    override fun onComplete() {
        // Uses an action with no arguments, so the target screen gets nothing from onboarding.
        findNavController().navigate(ActionOnlyNavDirections(R.id.navigate_to_phoneNumber))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The popup manager is attached once, tagged with its class name
        val popupManagerClass = PopupManagerFragment::class
        val tag = popupManagerClass.java.name
        // The fragment manager restores fragments after recreation, so searching by tag first
        // keeps a second popup manager from being added.
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            // createInstance calls a constructor with no required parameters and throws if the
            // class has none.
            fragment = popupManagerClass.createInstance()
            supportFragmentManager.addFragment(fragment, tag)
        }
        fragment as PopupManagerFragment

        val startDestination = intent?.extras?.getParcelableCompat(
            "startDestination",
            Destination.Authentication.AuthenticationStep::class
        )
        // Removing the extra means any later read of this intent's extras finds no destination.
        intent?.removeExtra("startDestination")

        // Welcome leaves the controller where it is and makes no navigation call.
        when (startDestination) {
            is Destination.Authentication.AuthenticationStep.Welcome -> {}
            is Destination.Authentication.AuthenticationStep.PhoneVerification -> {
                // Two navigations put the phone number screen under verification on the back
                // stack, so back returns to number entry.
                val navController = findNavController()
                navController.navigate(ActionOnlyNavDirections(R.id.navigate_to_phoneNumber))
                navController.navigate(ActionOnlyNavDirections(R.id.navigate_to_phoneVerification))
            }
            is Destination.Authentication.AuthenticationStep.EnterEmail -> findNavController().navigate(ActionOnlyNavDirections(R.id.navigate_to_email))
            is Destination.Authentication.AuthenticationStep.EmailVerification -> findNavController().navigate(NavigateToEmailVerification(startDestination.verificationCode))
            is Destination.Authentication.AuthenticationStep.EnterName -> findNavController().navigate(ActionOnlyNavDirections(R.id.navigate_to_name))
            is Destination.Authentication.AuthenticationStep.PermissionRequest -> findNavController().navigate(ActionOnlyNavDirections(R.id.navigate_to_permissionsRequest))
            // Taken when no destination could be read; it is only logged, and the controller stays
            // at its current screen.
            null -> {
                Logger.log("No value set for authenticationDestination, this shouldn't happen.")
            }
        }
    }
}

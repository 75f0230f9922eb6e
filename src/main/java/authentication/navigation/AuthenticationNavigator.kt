/*
 * Maps an onboarding FlowState to a screen destination and opens it through the scene navigator.
 * The main-app state goes to Destination.Main with finishing flags set. Each authentication step
 * maps to a LegacyAuthentication step, and each sign-up step maps to an Authentication step. Both
 * of those groups open with the same two true flags and a fade-in/fade-out animation. The
 * verification steps pass their possibly null verification code into the destination, and the code
 * only changes which debug message is logged.
 */
package authentication.navigation

import androidx.fragment.app.FragmentActivity
import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import app.navigation.TransitionAnimations
import app.navigation.scene.SceneNavigator
import app.onboarding.flow.FlowState
import timber.log.Timber

class AuthenticationNavigator(val obveTecNavigator: SceneNavigator) {

    fun navigate(activity: FragmentActivity, destination: FlowState) {
        when (destination) {
            is FlowState.MainAppStep -> {
                // Only this branch asks for both the caller and the current activity to finish;
                // the authentication branches pass positional options instead.
                obveTecNavigator.navigateWithOptions(
                    activity = activity,
                    destination = Destination.Main(shouldFinishCaller = true),
                    options = FlowNavigationOptions(
                        finishCurrentActivity = true,
                    )
                )
            }
            is FlowState.AuthenticationStep -> {
                // The inner when is an expression with no else branch, so it must cover every
                // AuthenticationStep subtype; a new subtype fails to compile until it is mapped
                // here.
                val authenticationDestination = when (destination) {
                    // We need to show the welcome screen
                    is FlowState.AuthenticationStep.AuthenticationWelcomeStep -> {
                        Timber.d("User not signed in, moving to legacy authentication screen")
                        Destination.LegacyAuthentication(Destination.LegacyAuthentication.LegacyAuthenticationStep.LegacyWelcome)
                    }
                    is FlowState.AuthenticationStep.AuthenticationEmailVerificationStep -> {
                        // Both cases build the same destination, passing the code through even
                        // when it is null; only the log message differs.
                        if (destination.verificationCode != null) {
                            Timber.d("Intent contains deep link data to redirect to verification screen")
                        } else {
                            Timber.d("User not signed in, verification is needed, moving to verification screen")
                        }
                        Destination.LegacyAuthentication(
                            Destination.LegacyAuthentication.LegacyAuthenticationStep.LegacyVerification(destination.verificationCode)
                        )
                    }
                    is FlowState.AuthenticationStep.AuthenticationUserDataStep -> {
                        // We need to show the user data screen
                        Timber.d("User signed in, customer profile incomplete, moving to user data screen")
                        Destination.LegacyAuthentication(Destination.LegacyAuthentication.LegacyAuthenticationStep.LegacyUserData)
                    }
                    is FlowState.AuthenticationStep.AuthenticationPermissionsStep -> {
                        // User signed in and profile is updated, we just need permission
                        Timber.d("User signed in, customer profile complete, legacy permission request needed")
                        Destination.LegacyAuthentication(Destination.LegacyAuthentication.LegacyAuthenticationStep.LegacyPermissionRequest)
                    }
                }
                // Same options as the sign-up branch: two true flags and the fade-in/fade-out
                // animation.
                obveTecNavigator.navigateWithOptions(
                    activity = activity,
                    destination = authenticationDestination,
                    options = FlowNavigationOptions(
                        true,
                        true,
                        TransitionAnimations.FadeInFadeOut,
                    ),
                )
            }
            is FlowState.SignUpStep -> {
                Timber.d("User not signed in, moving to authentication screen")
                // Object steps are matched by equality and the verification step by type, since it
                // carries a code; as an expression this must cover every SignUpStep.
                val authStep = when (destination) {
                    FlowState.SignUpStep.WelcomeStep -> Destination.Authentication.AuthenticationStep.Welcome
                    FlowState.SignUpStep.PermissionRequestStep -> Destination.Authentication.AuthenticationStep.PermissionRequest
                    FlowState.SignUpStep.EnterEmailStep -> Destination.Authentication.AuthenticationStep.EnterEmail
                    FlowState.SignUpStep.EnterNameStep -> Destination.Authentication.AuthenticationStep.EnterName
                    is FlowState.SignUpStep.EmailVerificationStep -> {
                        // A non-null code is logged as deep-link data, but the destination is
                        // built the same way either way.
                        if (destination.verificationCode != null) {
                            Timber.d("Intent contains deep link data to redirect to verification screen")
                        } else {
                            Timber.d("User not signed in, verification is needed, moving to verification screen")
                        }
                        Destination.Authentication.AuthenticationStep.EmailVerification(destination.verificationCode)
                    }
                    FlowState.SignUpStep.PhoneVerificationStep -> Destination.Authentication.AuthenticationStep.PhoneVerification
                }
                // Wrapped in Destination.Authentication and opened with the same options as the
                // legacy authentication branch.
                obveTecNavigator.navigateWithOptions(
                    activity = activity,
                    destination = Destination.Authentication(authStep),
                    options = FlowNavigationOptions(
                        true,
                        true,
                        TransitionAnimations.FadeInFadeOut,
                    ),
                )
            }
        }
    }
}

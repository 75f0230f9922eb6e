/*
 * Navigation arguments for the email-resend fragment, holding one flag that is read from a Bundle.
 */
package app.customer.emailresend

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileEmailResendFragmentArgs(
    val backNavigationClosesProfile: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileEmailResendFragmentArgs {
            // The class loader is set before the bundle is read.
            bundle.classLoader = ProfileEmailResendFragmentArgs::class.java.classLoader
            val __backNavigationClosesProfile : Boolean?
            if (bundle.containsKey("backNavigationClosesProfile")) {
                __backNavigationClosesProfile = bundle.getBoolean("backNavigationClosesProfile")
            } else {
                __backNavigationClosesProfile = false
            }
            return ProfileEmailResendFragmentArgs(__backNavigationClosesProfile)
        }
    }
}

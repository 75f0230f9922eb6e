/*
 * Carries an optional verification code for the email verification screen and rebuilds it from a
 * Bundle.
 */
package injection

import android.os.Bundle
import androidx.navigation.NavArgs

data class AuthenticationEmailVerificationFragmentArgs(val verificationCode: String? = null) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthenticationEmailVerificationFragmentArgs {
      bundle.classLoader = AuthenticationEmailVerificationFragmentArgs::class.java.classLoader
      val __verificationCode : String?
      if (bundle.containsKey("verificationCode")) {
        __verificationCode = bundle.getString("verificationCode")
      } else {
        __verificationCode = null
      }
      return AuthenticationEmailVerificationFragmentArgs(__verificationCode)
    }
  }
}

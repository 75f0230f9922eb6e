/*
 * Navigation directions from profile home to the email resend destination, carrying one boolean
 * argument. Equality, hashing and the string form depend only on that flag, so two instances with
 * the same value are interchangeable.
 */
package app.profile2

import android.os.Bundle
import androidx.navigation.NavDirections
import io.jallalio.neptune.R

internal class ProfileHomeToEmailResendAction(
    val backNavigationClosesProfile: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.action_profileHome_to_emailResend

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key must match the argument name the destination reads. A new Bundle is built on
            // every access of arguments.
            result.putBoolean("backNavigationClosesProfile", this.backNavigationClosesProfile)
            return result
        }

    override fun hashCode(): Int {
        // There are only two hash values, 1 for true and 0 for false, which is consistent with
        // equals comparing just the flag.
        return if (this.backNavigationClosesProfile) 1 else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other != null && this::class === other::class) {
            val otherAction: ProfileHomeToEmailResendAction = other as ProfileHomeToEmailResendAction
            return this.backNavigationClosesProfile == otherAction.backNavigationClosesProfile
        } else {
            return false
        }
    }

    override fun toString(): String {
        return "ActionProfileHomeToEmailResend(backNavigationClosesProfile=" + this.backNavigationClosesProfile + ")"
    }
}

/*
 * Navigation directions to the email verification destination, carrying an optional verification
 * code argument.
 */
package navigation3

import android.os.Bundle
import io.jallalio.neptune.R
import androidx.navigation.NavDirections

data class NavigateToEmailVerification(val verificationCode: String?) : NavDirections {
    /**
     * Lets callers navigate without a code.
     */
    constructor() : this(null)

    override val actionId: Int
        get() = R.id.navigate_to_emailVerification

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null code is still written under the key, as null.
            result.putString("verificationCode", verificationCode)
            return result
        }
}

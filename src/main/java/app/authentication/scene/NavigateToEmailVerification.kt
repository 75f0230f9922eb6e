/*
 * Navigation directions to the email verification destination, carrying an optional verification
 * code as an argument.
 */
package app.authentication.scene

import android.os.Bundle
import androidx.navigation.NavDirections
import io.jallalio.neptune.R

data class NavigateToEmailVerification(
	val verificationCode: String? = null,
) : NavDirections {
	override val actionId = R.id.navigate_to_emailVerification
	/**
	 * A fresh Bundle is built on every read; a null code is still stored under the key.
	 */
	override val arguments: Bundle
		get() = Bundle().apply {
			putString("verificationCode", verificationCode)
		}
}

/*
 * Stores a composable lambda that shows AuthenticationEmailScreen, so the screen can be passed
 * around as a value.
 */
package app.authentication.scene

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailScreen

object EmailAuthComposables {
	val EmailScreenLambda: @Composable () -> Unit = { AuthenticationEmailScreen() }
}

/*
 * Wraps a call to the composable toggle in a class that implements a composable function type,
 * passing the enabled state and change callback through unchanged.
 */
package app.util4

import androidx.compose.runtime.Composable
import io.jallalio.neptune.shared.pusher.debug.ui.pusher.ShowAwsIoTConnectionStateToggle

class EnabledToggleLambda(
	private val enabled: Boolean,
	private val onValueChange: (Boolean) -> Unit,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		ShowAwsIoTConnectionStateToggle(
			enabled = enabled,
			onValueChange = onValueChange,
		)
	}
}

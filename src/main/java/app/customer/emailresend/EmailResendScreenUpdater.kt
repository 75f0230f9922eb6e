/*
 * Composable wrapper that renders a ConfirmationButton, which calls the supplied callback when
 * confirmed.
 */
package app.customer.emailresend

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.customer.scene.emailresend.ConfirmationButton

class EmailResendScreenUpdater(private val callback: () -> Unit) {
    @Composable
    operator fun invoke() = ConfirmationButton(onConfirm = callback)
}

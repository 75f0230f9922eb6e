/*
 * Composable wrapper that renders the email-resend SuccessImage without parameters.
 */
package app.customer.emailresend

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.customer.scene.emailresend.SuccessImage

class EmailResendScreenPreview {
    @Composable
    operator fun invoke() = SuccessImage()
}

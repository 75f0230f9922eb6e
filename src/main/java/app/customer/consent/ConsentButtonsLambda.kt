/*
 * Composable callable that hands its two stored click callbacks to ActionButtons, primary first,
 * then secondary.
 */
package app.customer.consent

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.customer.scene.marketingconsent.ActionButtons

class ConsentButtonsLambda(
  private val onPrimary: () -> Unit,
  private val onSecondary: () -> Unit,
) {
	@Composable
	operator fun invoke() = ActionButtons(onPrimary, onSecondary)
}

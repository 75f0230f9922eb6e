/*
 * Composable callable that renders a Divider with no arguments each time it is invoked.
 */
package app.customer.consent

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.customer.scene.marketingconsent.Divider

class ConsentScreenPreviewLambda {
	@Composable
	operator fun invoke() = Divider()
}

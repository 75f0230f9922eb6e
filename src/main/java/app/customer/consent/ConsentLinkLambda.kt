/*
 * Composable callable that passes its stored String callback on to LegalText.
 */
package app.customer.consent

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.customer.scene.marketingconsent.LegalText

class ConsentLinkLambda(private val onClick: (String) -> Unit) {
	@Composable
	operator fun invoke() = LegalText(onClick)
}

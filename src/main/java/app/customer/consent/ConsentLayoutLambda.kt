/*
 * Composable callable that keeps a Modifier from construction and applies it to Title on every
 * invocation.
 */
package app.customer.consent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.customer.scene.marketingconsent.Title

class ConsentLayoutLambda(private val modifier: Modifier) {
	@Composable
	operator fun invoke() {
		Title(modifier)
	}
}

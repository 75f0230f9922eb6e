/*
 * Composable callable that renders StepsSection with no arguments each time it is invoked.
 */
package app.customer.consent

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.customer.scene.marketingconsent.StepsSection

class ConsentErrorLambda {
	@Composable
	operator fun invoke() = StepsSection()
}

package app.customer.consent

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.customer.scene.marketingconsent.LabeledIcon

/**
 * Forwards the stored title and description resource ids to LabeledIcon.
 */
class ConsentScreenRetryLambda(private val titleRes: Int, private val descriptionRes: Int) {
	@Composable
	operator fun invoke() = LabeledIcon(titleRes, descriptionRes)
}

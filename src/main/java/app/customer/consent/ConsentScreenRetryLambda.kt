package app.customer.consent

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.customer.scene.marketingconsent.IconLabelRow

/**
 * Forwards the stored title and description resource ids to IconLabelRow.
 */
class ConsentScreenRetryLambda(private val titleRes: Int, private val descriptionRes: Int) {
	@Composable
	operator fun invoke() = IconLabelRow(titleRes, descriptionRes)
}

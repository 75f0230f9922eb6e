/*
 * Holds a composable lambda, run inside a ColumnScope, that shows the new-customer title and
 * description string resources through TitleAndSubtitle.
 */
package app.authentication.scene

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import app.help.TitleAndSubtitle
import io.jallalio.neptune.R

object NewCustomerComposables {
	val NewCustomerLambda: @Composable ColumnScope.() -> Unit = {
		TitleAndSubtitle(
			R.string.authEmail_newCustomer_title,
			R.string.authEmail_newCustomer_description,
		)
	}
}

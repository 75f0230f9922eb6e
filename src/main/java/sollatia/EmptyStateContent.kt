/*
 * Renders the customer-feedback empty state as an EmptyStateCard inside a column, filling title,
 * description and button label from string resources and forwarding the button click to the stored
 * retry callback.
 */
package sollatia

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.res.stringResource
import app.loading.EmptyStateCard
import io.jallalio.neptune.R

internal class EmptyStateContent(
    private val onRetryClick: () -> Unit
) {

    @Composable
    operator fun ColumnScope.invoke() {
        EmptyStateCard(
            title = stringResource(id = R.string.customerFeedback_emptyState_title),
            description = stringResource(id = R.string.customerFeedback_emptyState_description),
            buttonText = stringResource(id = R.string.customerFeedback_emptyState_retryButton),
            onClick = onRetryClick
        )
    }
}

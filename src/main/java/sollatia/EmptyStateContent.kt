package sollatia

import androidx.compose.runtime.Composable
import app.compose.ColumnScope
import io.jallalio.neptune.R
import loading.showEmptyState
import v1.stringResource

internal class EmptyStateContent(
    private val onRetryClick: () -> Unit
) {

    /**
     * Declared on ColumnScope, so it can only be invoked inside a column's content; every text
     * comes from string resources.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        showEmptyState(
            title = stringResource(id = R.string.customerFeedback_emptyState_title),
            description = stringResource(id = R.string.customerFeedback_emptyState_description),
            retryButtonText = stringResource(id = R.string.customerFeedback_emptyState_retryButton),
            onRetryClick = onRetryClick
        )
    }
}

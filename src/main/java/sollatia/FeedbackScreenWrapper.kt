package sollatia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.FeedbackErrorScreen

/**
 * Keeps the arguments so FeedbackErrorScreen can be rendered later by invoking this object.
 */
internal class FeedbackScreenWrapper(
    private val modifier: Modifier,
    private val onBackClick: () -> Unit,
    private val onRetryClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        FeedbackErrorScreen(
            modifier = modifier,
            onBackClick = onBackClick,
            onRetryClick = onRetryClick
        )
    }
}

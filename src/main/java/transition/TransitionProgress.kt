package transition

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Fades content with the trip sheet's transition: fully shown at progress 1, hidden at 0.
 */
fun Modifier.withTransitionProgress(progress: Float): Modifier = alpha(progress)

/*
 * Holds the arguments for one title row, and its composable invocation forwards them unchanged to
 * TopicTitleRow.
 */
package dalvovio.ui

import androidx.compose.runtime.Composable
import io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.TopicTitleRow

class TopicRowContent(
    private val titleResId: Int,
    private val timestamp: String,
    private val data: String,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The arguments are passed by position, so their order must match TopicTitleRow's
        // parameter order.
        TopicTitleRow(
            titleResId,
            timestamp,
            data,
            onClick,
            onLongClick
        )
    }
}

/*
 * Renders one entry of a lazy list. It looks up the item state by index and draws its title row,
 * with click and long-click actions built from the two callbacks. A divider is added under every
 * row except the last.
 */
package dalvovio.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.loading.ColoredSpacer
import io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.ItemDispatchAction
import io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.ItemInvokeAction
import io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.PusherDalvoVioViewModel
import io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.TopicTitleRow

/**
 * The row data comes from topics, but topicsState.items decides which row is last. If the two
 * lists differ in length, the divider follows topicsState.items.
 */
class TopicListItemContent(
    private val topics: List<PusherDalvoVioViewModel.DalvoVioItemState>,
    private val onTopicClick: (PusherDalvoVioViewModel.DalvoVioItemState) -> Unit,
    private val onTopicToggle: (PusherDalvoVioViewModel.DalvoVioItemState) -> Unit,
    private val topicsState: PusherDalvoVioViewModel.ViewState,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val topicName: PusherDalvoVioViewModel.DalvoVioItemState = topics[index]

        // remember is keyed on both the callback and the item, so each action object is rebuilt
        // only when one of them changes and stays the same instance across other recompositions.
        TopicTitleRow(
            topicName.titleResId,
            topicName.timestamp,
            topicName.data,
           onClick= remember(onTopicClick, topicName) { ItemInvokeAction(onTopicClick, topicName) },
            onLongClick = remember(onTopicToggle, topicName) { ItemDispatchAction(onTopicToggle, topicName) }
        )

        // With three items, indices 0 and 1 get a spacer and index 2 does not.
        if(index != topicsState.items.lastIndex) {
            ColoredSpacer(
                startPadding = 8.dp
            )
        }
    }
}

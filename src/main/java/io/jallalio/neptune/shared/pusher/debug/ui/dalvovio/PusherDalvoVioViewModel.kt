/*
 * Backs a debug screen for one pusher topic, picked by the description in the saved navigation
 * arguments. The init block starts three collections in viewModelScope. Stored data and incoming
 * messages each append an item to viewState and re-sort the list. The block flag read from
 * SlotStore is mirrored into isBlocked. User actions write the flag back to the store, stop the
 * repository, toggle the sort order, or post a one-off ViewEffect into effectState for the screen
 * to handle.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.dalvovio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pusher2.PusherSyncSource
import app.sort.SortDirection
import app.state.SlotStore
import app.util.prettyPrint
import app.util.event.Event
import io.jallalio.neptune.shared.pusher.client.model.MessageStyle
import app.util3.DateFormatting
import config.pusher.PusherConfig
import io.jallalio.neptune.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import renrivel.DescriptionArgs
import dalvovio.ui.TopicNameComparator
import dalvovio.ui.TopicNameDescendingComparator

class PusherDalvoVioViewModel(
    private val configDebugClient: SlotStore,
    pusherRepositories: List<PusherSyncSource<*>>,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val navArgs = DescriptionArgs(savedStateHandle)

    /**
     * Throws NoSuchElementException if no source has a matching description; when several match,
     * the first in list order is used.
     */
    private val repository =
        pusherRepositories.first { it.topicDescriptor.description == navArgs.description }

    val viewState = MutableStateFlow(ViewState())

    /**
     * Starts null; each effect replaces the previous value with a new Event.
     */
    val effectState = MutableStateFlow<Event<ViewEffect>?>(null)

    init {
        viewState.update {
            it.copy(title = navArgs.description)
        }

        // Every emission appends one item, and a null emission gives an item with null data. No
        // item is ever removed, so the list grows with each emission.
        repository.storageFlow.onEach {
            updateViewState(
                storedItem = DalvoVioItemState(
                    titleResId = R.string.pusherDalvoVio_storedData_title,
                    timestamp = null,
                    data = it?.let { it.prettyPrint() }
                )
            )
        }.launchIn(viewModelScope)

        // Incoming messages carry an ISO-formatted timestamp, unlike stored items whose timestamp
        // is null.
        repository.publishChannel.onEach { message ->
            updateViewState(
                DalvoVioItemState(
                    titleResId = R.string.pusherDalvoVio_incomingMessage_title,
                    timestamp = DateFormatting
                        .formatIso(message.timestamp),
                    data = message.result.prettyPrint()
                )
            )
        }.launchIn(viewModelScope)

        // This observer is the only writer of isBlocked. The checkbox follows the store once
        // observe emits, not the value passed to onBlockTopicCheckedChange.
        configDebugClient.observe(PusherConfig.blockDataFlag(navArgs.description))
            .onEach { isBlocked ->
                viewState.update { it.copy(isBlocked = isBlocked) }
            }
            .launchIn(viewModelScope)
    }

    fun onBlockTopicCheckedChange(isBlocked: Boolean) {
        // Only writes the flag; viewState picks up the change through the observer started in
        // init.
        configDebugClient.put(PusherConfig.blockDataFlag(navArgs.description), isBlocked)
    }

    // The repository's stop requests a republish; only store-forward topics allow one.
    fun onRepublishMessageButtonClick() {
        if (repository.topicDescriptor.messageStyle is MessageStyle.StoreForward) {
            repository.stop()
        } else {
            effectState.value = Event(ViewEffect.ShowRepublishNotAllowed)
        }
    }

    /**
     * Flips the order and re-sorts the existing items without adding one, e.g. the default
     * Descending becomes Ascending on the first click.
     */
    fun onSortClick() {
        updateViewState(
            sortMode = when (viewState.value.sortMode) {
                is SortDirection.Ascending -> SortDirection.Descending
                is SortDirection.Descending -> SortDirection.Ascending
            }
        )
    }

    /**
     * An item with null data, such as one from a null storage emission, produces
     * ShowNoDataToShareOrCopy instead of a copy effect.
     */
    fun onItemClick(item: DalvoVioItemState) {
        effectState.value = Event(item.data?.let { ViewEffect.CopyDataToClipboard(it) } ?: ViewEffect.ShowNoDataToShareOrCopy)
    }

    /**
     * Same null handling as onItemClick, but asks the screen to share the data rather than copy
     * it.
     */
    fun onItemLongClick(item: DalvoVioItemState) {
        effectState.value = Event(item.data?.let { ViewEffect.ShareData(it) } ?: ViewEffect.ShowNoDataToShareOrCopy)
    }

    // Appends the given item and re-sorts all items by the given or current sort mode.
    private fun updateViewState(
        storedItem: DalvoVioItemState? = null,
        sortMode: SortDirection? = null
    ) {
        val currentItems = viewState.value.items
        // A null sortMode keeps the current order, so item emissions re-sort with whatever the
        // user last chose.
        val currentSortMode = sortMode ?: viewState.value.sortMode

        val list = mutableListOf<DalvoVioItemState>()

        list.addAll(currentItems)
        if (storedItem != null) {
            list.add(storedItem)
        }

        val sortedItems = when (currentSortMode) {
            is SortDirection.Ascending -> list.sortedWith(TopicNameComparator())
            is SortDirection.Descending -> list.sortedWith(TopicNameDescendingComparator())
        }

        viewState.update {
            it.copy(
                items = sortedItems,
                sortMode = currentSortMode
            )
        }
    }

    /**
     * Until the flows emit, the defaults give an empty list sorted Descending and an unblocked
     * topic.
     */
    data class ViewState(
        val title: String = "",
        val items: List<DalvoVioItemState> = emptyList(),
        val sortMode: SortDirection = SortDirection.Descending,
        val isBlocked: Boolean = false
    )

    /**
     * data is the pretty-printed payload, or null when storage emitted null.
     */
    data class DalvoVioItemState(
        val titleResId: Int,
        val timestamp: String?,
        val data: String?
    )

    /**
     * One-off actions for the screen; the two data-carrying effects hold the text to copy or
     * share.
     */
    sealed class ViewEffect {
        data object ShowRepublishNotAllowed : ViewEffect()
        data class CopyDataToClipboard(val data: String) : ViewEffect()
        data class ShareData(val data: String) : ViewEffect()
        data object ShowNoDataToShareOrCopy : ViewEffect()
    }
}

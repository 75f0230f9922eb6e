package io.jallalio.neptune.feature.debugmenu.scene.debugmenu

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import app.userprefs.StoredStringSetStore
import app.util.event.Event
import debugmenu.DebugOptionComparator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.SceneDestination

/**
 * The debug menu: the debug plugins registered at the app's start (sorted by name, favourites
 * first), the app's version, and the reset of the local debug settings, which needs a restart.
 */
class DebugMenuViewModel(
    plugins: Collection<SceneDestination>,
    resources: Resources,
    appVersion: String,
    val favouritesRepository: StoredStringSetStore,
    private val configDebugClient: SlotStore,
) : ViewModel() {

    data class ViewState(
        val appVersion: String = "",
        val favourites: List<SectionItem> = emptyList(),
        val items: List<SectionItem> = emptyList(),
        val searchQuery: String = "",
        val isRestartRequired: Boolean = false,
    ) {
        /**
         * One plugin row: [itemName] is the plugin's name, [symbol] its short tag, [owners] the
         * teams named as its owners.
         */
        data class SectionItem(
            val plugin: SceneDestination,
            val itemName: String?,
            val symbol: String?,
            val owners: String,
            val isFavourite: Boolean = false,
        )
    }

    sealed class Effect {
        data object RestartAppEvent : Effect()
    }

    private val allItems: List<ViewState.SectionItem> = plugins.map { plugin ->
        ViewState.SectionItem(
            plugin = plugin,
            itemName = resources.getStringOrNull(plugin.titleResId),
            symbol = resources.getStringOrNull(plugin.layoutResId),
            owners = plugin.ownerResIds.mapNotNull { resources.getStringOrNull(it) }.joinToString(", "),
        )
    }.sortedWith(DebugOptionComparator)

    val viewState = MutableStateFlow(ViewState(appVersion = appVersion, items = allItems))

    /** The items shown, as the search last filtered them. */
    val events = MutableSharedFlow<List<ViewState.SectionItem>>(replay = 1)

    val pendingRestart = MutableStateFlow<Event<Effect>?>(null)

    init {
        // The shown items follow the search (events); the favourites follow the stored set.
        combine(events, favouritesRepository.values) { items, favourites ->
            viewState.update { state ->
                state.copy(
                    favourites = allItems.filter { it.plugin.className in favourites }.map { it.copy(isFavourite = true) },
                    items = items.map { it.copy(isFavourite = it.plugin.className in favourites) },
                )
            }
        }.launchIn(viewModelScope)
        configDebugClient.getScope()
            .onEach { required -> viewState.update { it.copy(isRestartRequired = required) } }
            .launchIn(viewModelScope)
        viewModelScope.launch { applyItems(this@DebugMenuViewModel, allItems) }
    }

    fun onSearchQueryChange(query: String) {
        viewState.update { it.copy(searchQuery = query) }
        val filtered = allItems.filter { item ->
            query.isBlank() ||
                item.itemName.orEmpty().contains(query, ignoreCase = true) ||
                item.symbol.orEmpty().contains(query, ignoreCase = true)
        }
        viewModelScope.launch { applyItems(this@DebugMenuViewModel, filtered) }
    }

    fun onAddFavourite(item: ViewState.SectionItem) {
        viewModelScope.launch(block = debugmenu.addFavourite(this, item.plugin.className))
    }

    fun onRemoveFavourite(item: ViewState.SectionItem) {
        viewModelScope.launch(block = debugmenu.removeFavourite(this, item.plugin.className))
    }

    /**
     * Drops every local debug setting, then asks for the app's restart.
     */
    fun onResetConfirmed() {
        configDebugClient.clear()
        viewModelScope.launch { resetState(this@DebugMenuViewModel) }
    }

    fun onRestartClick() {
        pendingRestart.value = Event(Effect.RestartAppEvent)
    }

    private fun Resources.getStringOrNull(id: Int): String? =
        if (id == 0) null else runCatching { getString(id) }.getOrNull()
}

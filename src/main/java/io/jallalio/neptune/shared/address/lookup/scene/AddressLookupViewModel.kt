/*
 * Drives an address search screen: each service area that the closest-service-area query emits
 * starts a lookup. The lookup merges the suggestion source's booked addresses, address
 * replacements and autocomplete predictions into one list and writes the outcome into uiState.
 * One-off actions go out through effects: returning the chosen place, showing a favorite error or
 * scrolling to the top. Each new lookup cancels the job before it, so only the newest one runs.
 * State updates act only once uiState holds a Set value and change nothing while it is Initial.
 * All autocomplete work shares one session token, created on first use and handed back with a
 * chosen prediction.
 */
package io.jallalio.neptune.shared.address.lookup.scene

import address.search.result.AutoCompleteSessionToken
import analytics.Analytics
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.place.model.PlaceSuggestion
import app.util.event.Event
import data.sqlite.UuidHelper
import trip.suggestions.repository.result.FavoriteResult
import favorites.state.FavoriteState
import io.jallalio.neptune.contract.model.Location
import address.list.AutoCompletePredictionViewData
import address.list.BookedAddressViewData
import address.list.ListItem
import address.list.SearchAddressReplacementViewData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import logging.Logger
import service.area.ServiceArea
import service.area.usecase.GetClosestServiceArea
import trip.suggestions.SuggestionsSource
import trip.suggestions.loadSuggestions
import trip.suggestions.repository.SuggestionsRepository
import java.util.concurrent.ConcurrentHashMap

class AddressLookupViewModel(
    val analyticsHelper: Analytics,
    val zenroVioRepository: SuggestionsRepository,
    getClosestServiceArea: GetClosestServiceArea,
    private val lookupAddresses: SuggestionsSource,
) : ViewModel() {

    /**
     * The latest lookup coroutine. startLookup cancels it before launching the next one, so an
     * earlier search is cancelled rather than left to overwrite newer results when it finishes.
     */
    private var searchJob: Job? = null
    /**
     * Per-address favorite states, keyed by booked-address id. During a lookup, an entry here
     * takes precedence over the isFavorite flag the source returns.
     */
    val toggleStates: ConcurrentHashMap<String, FavoriteState.Loading> = ConcurrentHashMap()
    /**
     * Passed as a flow to getClosestServiceArea in init; it starts null until a location is
     * assigned.
     */
    val currentLocation = MutableStateFlow<Location?>(null)
    /**
     * Created once, on first access, and reused for every lookup and every chosen prediction, so
     * the whole search shares one autocomplete session.
     */
    private val sessionId by lazy { AutoCompleteSessionToken(UuidHelper.generateUuid("toString(...)")) }

    /**
     * The service area most recently emitted in init; it stays null until the first emission.
     */
    var lookupParams: ServiceArea? = null

    /**
     * Starts as Initial. setLookupState, setInput and updateBookedAddressToggle change it only
     * when it already holds a Set.
     */
    val uiState = MutableStateFlow<ViewState>(ViewState.Initial)
    /**
     * Holds the most recent one-off effect, wrapped in Event; it is null until the first effect is
     * emitted.
     */
    val effects = MutableStateFlow<Event<Effect>?>(null)

    val mutex = Mutex()

    sealed class ViewState {

        // The text that the init lookup searches for: empty for Initial, and the current input for
        // Set.
        open val results: String = ""

        data object Initial : ViewState()
        data class Set(
            val input: String,
            @StringRes val titleResId: Int,
            @StringRes val inputHintResId: Int,
            val lookupState: LookupState,
        ) : ViewState() {

            override val results: String
                get() = input

            sealed class LookupState {
                /**
                 * Empty for every state except Some, so callers can read results without first
                 * checking which state they hold.
                 */
                open val results: List<ListItem> = emptyList()

                data object Initial : LookupState()
                data object Empty : LookupState()
                data object NoResults : LookupState()
                data object Error : LookupState()
                data class Some(override val results: List<ListItem>) : LookupState()
            }
        }
    }
    sealed class Effect {
        data class NavigateBackWithResult(val result: PlaceSuggestion) : Effect()

        sealed class FavoriteError : Effect() {

            data class FavoritesLimitExceeded(val limit: Int) : FavoriteError()

            data object General : FavoriteError()
        }

        data object ScrollToTop : Effect()
    }

    /**
     * Each area the query emits replaces lookupParams and restarts the lookup in that area.
     */
    init {
        getClosestServiceArea
            .execute(currentLocation, 150000f)
            .onEach {
                lookupParams = it.serviceArea
                // The input so far is looked up in that area: on opening, the customer's suggestions.
                startLookup(uiState.value.results, it.serviceArea)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Cancels any running lookup, then loads suggestions for input within searchBounds and writes
     * the outcome as a LookupState. A failing source gives Error; otherwise the outcome is Empty,
     * NoResults or Some, as chosen below.
     */
    fun startLookup(
        input: String,
        searchBounds: ServiceArea,
    ) {
        val currentCoroutine = searchJob
        if (currentCoroutine != null) {
            currentCoroutine.cancel()
        }
        searchJob = viewModelScope.launch {
            when (val result = lookupAddresses.loadSuggestions(input, searchBounds, sessionId)) {
                is SuggestionsSource.Result.Success -> {

                    // A toggleStates entry for this id wins; otherwise the source's isFavorite
                    // flag picks Favorited or NotFavorited.
                    val toggledBookedAddresses = result.bookedAddresses.map {
                        val toggle = toggleStates[it.id]
                        BookedAddressViewData(
                            id = it.id,
                            primaryText = it.primaryText,
                            secondaryText = it.secondaryText,
                            location = Location(it.latitude, it.longitude),
                            toggleFavoriteState = toggle ?: when (it.isFavorite) {
                                true -> FavoriteState.Favorited
                                false -> FavoriteState.NotFavorited
                            }
                        )
                    }

                    val searchMappedReplacements = result.addressReplacements.map {
                        SearchAddressReplacementViewData(
                            id = it.id,
                            primaryText = it.primaryText,
                            secondaryText = it.secondaryText,
                            location = Location(it.latitude, it.longitude)
                        )
                    }

                    val autoCompleteMappedPredictions = result.autoCompletePredictions.map {
                        AutoCompletePredictionViewData(
                            placeId = it.placeId,
                            primaryText = it.structuredFormatting.mainText,
                            secondaryText = it.structuredFormatting.secondaryText
                        )
                    }

                    // The list is ordered with booked addresses first, then address replacements,
                    // then autocomplete predictions.
                    val suggestions = toggledBookedAddresses + searchMappedReplacements + autoCompleteMappedPredictions

                    // Example: no suggestions with input "" gives Empty, and no suggestions with
                    // input "ma" gives NoResults. Any suggestion at all gives Some, even for empty
                    // input.
                    val isEmptyInput = suggestions.isEmpty() && input.isEmpty()
                    val isNoResultsFound = suggestions.isEmpty() && input.isNotEmpty()

                    when {
                        isEmptyInput -> {
                            Logger.info("No addresses were found for $input")
                            setLookupState(ViewState.Set.LookupState.Empty)
                        }
                        isNoResultsFound -> {
                            Logger.info("No addresses were found for $input")
                            setLookupState(ViewState.Set.LookupState.NoResults)
                        }
                        else -> {
                            Logger.info("Found ${suggestions.size} addresses for $input")
                            setLookupState(ViewState.Set.LookupState.Some(suggestions))
                        }
                    }
                }
                is SuggestionsSource.Result.Error -> {
                    // Error replaces whatever results were shown before.
                    Logger.error("Failed to lookup addresses")
                    setLookupState(ViewState.Set.LookupState.Error)
                }
            }
        }
    }

    /**
     * Turns the tapped item into a NavigateBackWithResult effect. Booked addresses and
     * replacements carry their location, while a prediction carries its place id and the shared
     * session token instead.
     */
    fun onResultSelected(listItem: ListItem) {
        when (listItem) {
            is BookedAddressViewData -> {
                effects.value = Event(
                    Effect.NavigateBackWithResult(
                        result = PlaceSuggestion.BookedAddress(
                            primaryText = listItem.primaryText,
                            secondaryText = listItem.secondaryText,
                            location = listItem.location
                        )
                    )
                )
            }
            is SearchAddressReplacementViewData -> {
                effects.value = Event(
                    Effect.NavigateBackWithResult(
                        result = PlaceSuggestion.SearchAddressReplacement(
                            primaryText = listItem.primaryText,
                            secondaryText = listItem.secondaryText,
                            location = listItem.location
                        )
                    )
                )
            }
            is AutoCompletePredictionViewData -> {
                effects.value = Event(
                    Effect.NavigateBackWithResult(
                        result = PlaceSuggestion.AutoCompletePrediction(
                            sessionToken = sessionId,
                            placeId = listItem.placeId,
                            primaryText = listItem.primaryText,
                            secondaryText = listItem.secondaryText,
                        )
                    )
                )
            }
        }
    }

    // view state
    fun setLookupState(lookupState: ViewState.Set.LookupState) {
        (uiState.value as? ViewState.Set)?.let {
            // Replaces only the lookup state and keeps the input and resource ids; nothing happens
            // while uiState is still Initial.
            uiState.value = it.copy(lookupState = lookupState)
            // emit scrolled to top effect after lookup state is updated
            if (lookupState is ViewState.Set.LookupState.Some) {
                effects.value = Event(Effect.ScrollToTop)
            }
        }
    }

    /**
     * Stores the typed text without starting a lookup; like setLookupState, it does nothing unless
     * uiState is Set.
     */
    fun setInput(input: String) {
        (uiState.value as? ViewState.Set)?.let {
            uiState.value = it.copy(input = input)
        }
    }

    /**
     * Maps a favorite failure to an error effect: TooManyInProgress passes its limit into
     * FavoritesLimitExceeded, and Generic becomes General.
     */
    fun emitNavigationResult(favoriteResult: FavoriteResult.Failure) {
        val favoriteError = when (favoriteResult) {
            is FavoriteResult.Failure.TooManyInProgress -> {
                Effect.FavoriteError.FavoritesLimitExceeded(favoriteResult.limit)
            }

            is FavoriteResult.Failure.Generic -> Effect.FavoriteError.General
        }
        effects.value = Event(favoriteError)
    }

    /**
     * Sets the favorite toggle of the first booked address whose id matches and leaves every other
     * item as it was. It does nothing unless uiState is Set with Some results and such an item
     * exists. It does not write toggleStates, so the next lookup rebuilds the item from that map
     * and the source's isFavorite.
     */
    fun updateBookedAddressToggle(id: String, toggleFavoriteState: FavoriteState) {

        (uiState.value as? ViewState.Set)?.let { state ->

            (state.lookupState as? ViewState.Set.LookupState.Some)?.let { lookupState ->

                val index = lookupState.results.indexOfFirst { it is BookedAddressViewData && it.id == id }

                // Example: results [booked A, booked B, prediction] with id B give index 1, so
                // only that entry is replaced; a missing id gives -1 and skips the update.
                if (index >= 0) {

                    (lookupState.results[index] as BookedAddressViewData).let {
                        (BookedAddressViewData(
                            id = it.id,
                            primaryText = it.primaryText,
                            secondaryText = it.secondaryText,
                            location = it.location,
                            toggleFavoriteState = toggleFavoriteState
                        ))
                    }.also {
                        // The list is copied before the set, so the previous state's results stay
                        // unchanged and uiState receives a new Some.
                        lookupState.results.toMutableList().apply {
                            set(index, it)
                        }.let {
                            uiState.value = (state.copy(lookupState = ViewState.Set.LookupState.Some(it)))
                        }
                    }
                }
            }
        }
    }
}

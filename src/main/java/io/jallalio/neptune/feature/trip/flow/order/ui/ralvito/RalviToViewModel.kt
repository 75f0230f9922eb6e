/*
 * Holds the state of a trip offers screen in one MutableStateFlow that the screen observes. While
 * viewModelScope lives, three streams write to it through updateViewState, which replaces only the
 * fields passed: drag handle updates, offer items and improbable states. Offers come from the
 * requested trip info and the sheet expansion flag, and improbable states from the same trip info.
 */
package io.jallalio.neptune.feature.trip.flow.order.ui.ralvito

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import draghandle.GetDragHandleConfigurationUpdate
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.trip.offers.OfferImageDependencies
import app.trip.offers.OfferMappingDependencies
import app.trip.offers.OfferItemsMapper
import app.trip.offers.TripInfoImageCollector
import app.booking.state.ImprobableState
import app.booking.state.PickupEstimate
import app.obmeria.BookingRepository
import app.altatro.SheetController
import app.altatro.ZenteVanStateRepository
import app.util.event.Event

class RalviToViewModel(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    internal val zalroNorRepository: BookingRepository,
    getDragHandleConfigurationUpdate: GetDragHandleConfigurationUpdate,
    getRalviToItems: OfferMappingDependencies,
    getImprobableState: OfferImageDependencies,
) : ViewModel() {
    sealed class Action {
        data object OpenOfferDetails : Action()
    }

    internal val viewState = MutableStateFlow(ViewState())

    /** One-off actions for the screen (a tap on the selected offer opens its details). */
    internal val viewActionFlow = MutableStateFlow<Event<Action>?>(null)

    /** Expands or collapses the trip sheet from the drag handle. */
    internal val sheetController = SheetController(zenteVanStateRepository)
    private val improbableStateFlow = MutableStateFlow<ImprobableState?>(null)

    init {
        getDragHandleConfigurationUpdate
            .flow()
            .onEach { updateViewState(dragHandleConfiguration = it) }
            .launchIn(viewModelScope)

        // combine emits only after trip info has a non-null value and the expansion flag has
        // emitted, then remaps the offers whenever either one changes; the mapping runs on the
        // default dispatcher of the dependencies.
        val offerItems = combine(
            getRalviToItems.zalroNorRepository.getRequestTripInfo().filterNotNull(),
            getRalviToItems.zenteVanStateRepository.bottomSheetExpanded,
        ) { tripInfo, isBusy -> OfferItemsMapper(tripInfo, isBusy, getRalviToItems).map() }
            .flowOn(getRalviToItems.defaultDispatcher)

        // The collector writes into this flow builder each time the flow is collected, and the
        // combine below waits for this side as well, so offers stay empty until an improbable
        // state has arrived.
        val improbableStates = flow {
            TripInfoImageCollector(getImprobableState.zalroNorRepository.getRequestTripInfo().filterNotNull(), getImprobableState).collect(this)
        }.flowOn(getImprobableState.defaultDispatcher)

        // offers and improbable state always update the view state together
        combine(offerItems, improbableStates) { items, state ->
            updateViewState(offers = items, improbableState = state)
        }.launchIn(viewModelScope)
    }

    /**
     * The defaults read the current state at call time, so a call that passes only
     * dragHandleConfiguration keeps the last offers and improbable state.
     */
    private fun updateViewState(
        dragHandleConfiguration: DragHandleConfiguration = viewState.value.dragHandleConfiguration,
        offers: List<PickupEstimate> = viewState.value.offers,
        improbableState: ImprobableState? = viewState.value.improbableState,
    ) {
        viewState.update {
            it.copy(
                dragHandleConfiguration = dragHandleConfiguration,
                offers = offers,
                improbableState = improbableState,
            )
        }
    }

    data class ViewState(
        val dragHandleConfiguration: DragHandleConfiguration = DragHandleConfiguration.Idle,
        val offers: List<PickupEstimate> = emptyList(),
        val improbableState: ImprobableState? = null,
    ) {
        /**
         * Computed each time a ViewState is built, so every copy gets a fresh value. It is false
         * when there are no offers, and because it sits outside the constructor it is not part of
         * equals or copy.
         */
        val isEnabled = offers.any { it.isEnabled }
    }
}

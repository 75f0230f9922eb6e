/*
 * Turns trip offer selections into LiveData screen state and user events for an offer list. Offer
 * selection results collected in init are mapped, per category, into PickupEstimate items that
 * mark the selected offer, separators and an enabled flag. The result becomes either a Probable
 * state or, when offers are hidden, an Improbable state whose image may be fetched in a coroutine.
 * Two bottom sheet flows write the operationsInProgress and bottomSheetState fields, and each
 * change rebuilds the current state through copyUiState. Since the selection handler also reads
 * those fields, items built later start with the latest values.
 */
package io.jallalio.neptune.feature.trip.flow.order.ui.ralvito

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.compose.runtime.toDate
import app.estimation.ComputeTimeEstimation
import app.util.event.Event
import logging.Logger
import app.offer.image.OfferImageSource
import app.svg.SvgResult
import app.booking.state.PickupEstimate
import app.obmeria.BookingRepository
import app.obmeria.TripPreferencesRepository
import app.booking.VehicleType
import app.time.TemporalPhaseResolver
import app.time.ZonedDateTimeHelper
import app.altatro.ZenteVanStateRepository
import app.trip.offers.OfferSelector
import app.trip.offers.TripOffersUseCase

import io.jallalio.neptune.shared.trip.flow.booking.client.model.DisplayText
import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import io.jallalio.neptune.shared.trip.flow.core.model.BottomSheetState

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RalviToViewModelOld(
    val analyticsHelper: Analytics,
    private val temporalPhaseTimeHelper: TemporalPhaseResolver,
    private val dateTimeHelper: ZonedDateTimeHelper,
    private val zalroNorRepository: BookingRepository,
    private val improbableOfferImageRepository: OfferImageSource,
    val tripPreferencesRepository: TripPreferencesRepository,
    zenteVanStateRepository: ZenteVanStateRepository,
    prepareRalviToUseCase: OfferSelector,
    prioritizeOfferSelection: TripOffersUseCase,
    private val computeTimeEstimation: ComputeTimeEstimation,
) : ViewModel() {
    /**
     * Every state carries four item lists: the standard offers, then express, autonomous and
     * wheelchair ones, plus the sheet state. Probable adds the vehicle type chosen for selection,
     * while Improbable adds display texts and an image state.
     */
    sealed class RalviToUiState {
        abstract val offers: List<PickupEstimate>
        abstract val expressOffers: List<PickupEstimate>
        abstract val autonomousOffers: List<PickupEstimate>
        abstract val wheelchairOffers: List<PickupEstimate>
        abstract val bottomSheetState: BottomSheetState

        data object Initial : RalviToUiState() {
            override val offers: List<PickupEstimate> = emptyList()
            override val expressOffers: List<PickupEstimate> = emptyList()
            override val autonomousOffers: List<PickupEstimate> = emptyList()
            override val wheelchairOffers: List<PickupEstimate> = emptyList()
            override val bottomSheetState = BottomSheetState.Unknown
        }

        data class Probable(
            override val offers: List<PickupEstimate>,
            override val expressOffers: List<PickupEstimate>,
            override val autonomousOffers: List<PickupEstimate>,
            override val wheelchairOffers: List<PickupEstimate>,
            override val bottomSheetState: BottomSheetState,
            val offerSelectionType: VehicleType,
        ) : RalviToUiState()

        data class Improbable(
            override val offers: List<PickupEstimate>,
            override val expressOffers: List<PickupEstimate>,
            override val autonomousOffers: List<PickupEstimate>,
            override val wheelchairOffers: List<PickupEstimate>,
            override val bottomSheetState: BottomSheetState,
            val displayTexts: Map<String, DisplayText>,
            val imageState: ImprobableState,
        ) : RalviToUiState() {
            /**
             * Initial means no image decision was made yet, LocalImage is used when there is no
             * URL or the fetch gives no usable SVG, and SvgImage holds the fetched markup.
             */
            sealed class ImprobableState {
                data object Initial : ImprobableState()
                data object LocalImage : ImprobableState()
                data class SvgImage(val svgString: String) : ImprobableState()
            }
        }
    }

    sealed class RalviToEvent {
        data object OpenOfferDetails : RalviToEvent()
    }

    /**
     * Holds the image fetch started for the latest Improbable result so that a newer selection
     * result can cancel it before it writes a stale state.
     */
    private var pendingJob: Job? = null
    /**
     * Stores the latest value of the bottomSheetExpanded flow; items are enabled only while it is
     * false.
     */
    private var operationsInProgress = false
    private var bottomSheetState: BottomSheetState = BottomSheetState.Unknown
    /**
     * Starts as Initial, so copyUiState has a state to rebuild even before the first selection
     * result; values are set from viewModelScope, which runs on the main dispatcher as setValue
     * requires.
     */
    val uiState = MutableLiveData<RalviToUiState>(RalviToUiState.Initial)
    /**
     * Each click on an already selected item posts a fresh Event, so an observer that consumes it
     * once is not re-triggered on re-subscription.
     */
    val events = MutableLiveData<Event<RalviToEvent>>()

    init {
        // Collected only for its side effects: no value from it is used here, and it keeps running
        // until the ViewModel is cleared.
        prioritizeOfferSelection.bookingStatusFlow().launchIn(viewModelScope)
        prepareRalviToUseCase.selectorState
            .onEach(::onRalviToPrepared)
            .launchIn(viewModelScope)

        zenteVanStateRepository.bottomSheetExpanded
            .onEach { newState: Boolean ->
                Logger.log("ZenteVanOperationsInProgress changed to: $newState")
                // The field is written before copyUiState runs because its default arguments read
                // these fields; the other field keeps its last value.
                operationsInProgress = newState
                uiState.value = copyUiState(
                    operationsInProgress = operationsInProgress,
                )
            }
            .launchIn(viewModelScope)

        zenteVanStateRepository.bottomSheetState
            .onEach { newState ->
                Logger.log("BottomSheetState changed to: $newState")
                bottomSheetState = newState
                uiState.value = copyUiState(
                    bottomSheetState = bottomSheetState,
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * False whenever the state is null, Initial or Improbable, because the safe cast then yields
     * null and null is not an Express instance; the two getters below behave the same way.
     */
    val isExpressSelection
        get() = uiState.value?.let {
            it as? RalviToUiState.Probable
        }?.offerSelectionType is VehicleType.Express

    val isAutonomousSelection
        get() = uiState.value?.let {
            it as? RalviToUiState.Probable
        }?.offerSelectionType is VehicleType.Autonomous

    val isWheelchairSelection
        get() = uiState.value?.let {
            it as? RalviToUiState.Probable
        }?.offerSelectionType is VehicleType.WheelchairAccessible

    val isProbableState
        get() = uiState.value is RalviToUiState.Probable

    /**
     * Each result replaces the whole state, so items are rebuilt from scratch rather than patched.
     */
    private fun onRalviToPrepared(result: OfferSelector.OfferSelectionState) {
        when (result.selectedOffer) {
            // A missing selected offer is only logged; processing continues and no item is marked
            // as selected.
            null -> Logger.warn("RequestTripResult.Success should contain at least one Offer")
            else -> Unit // nop
        }

        // Cancels an image fetch from an earlier result so its completion cannot overwrite the
        // state built below.
        pendingJob?.cancel()

        when (result) {
            is OfferSelector.OfferSelectionState.AdHoc -> {
                // Items start enabled only when no operation is in progress, using the field value
                // at the moment this result arrives.
                val ralviToItems = createAdHocItems(
                    result.offers,
                    result.selectedOffer,
                    !operationsInProgress,
                )
                val express = createAdHocItems(
                    result.expressOffers,
                    result.selectedExpressOffer,
                    !operationsInProgress,
                )
                val autonomous = createAdHocItems(
                    result.autonomousOffers,
                    result.selectedAutonomousOffer,
                    !operationsInProgress,
                )
                val wheelchair = createAdHocItems(
                    result.wheelchairOffers,
                    result.selectedWheelchairOffer,
                    !operationsInProgress,
                )
                val displayInfo = result.displayInfo

                // Even when offers are hidden, all four lists are built, so copyUiState and later
                // states still have them.
                when (displayInfo.hideOffers) {
                    true -> {
                        val improbableState = RalviToUiState.Improbable(
                            offers = ralviToItems,
                            expressOffers = express,
                            autonomousOffers = autonomous,
                            wheelchairOffers = wheelchair,
                            bottomSheetState = bottomSheetState,
                            displayTexts = displayInfo.displayTexts,
                            imageState = RalviToUiState.Improbable.ImprobableState.Initial,
                        )
                        val imageUrl = displayInfo.imageUrl

                        // With no URL, no coroutine is started and the local image is chosen at
                        // once.
                        if (imageUrl.isNullOrEmpty()) {
                            uiState.value = improbableState.copy(
                                imageState = RalviToUiState.Improbable.ImprobableState.LocalImage,
                            )
                        } else {
                            pendingJob?.cancel()
                            // Until this fetch finishes, uiState keeps its previous value; the
                            // Improbable state is only published by fetchImage.
                            pendingJob = viewModelScope.launch {
                                fetchImage(improbableState, imageUrl)
                            }
                        }
                    }

                    // Here the selection type from the result is kept so the isExpressSelection
                    // family of getters can read it.
                    false -> uiState.value = RalviToUiState.Probable(
                        offers = ralviToItems,
                        expressOffers = express,
                        autonomousOffers = autonomous,
                        wheelchairOffers = wheelchair,
                        bottomSheetState = bottomSheetState,
                        offerSelectionType = result.offerSelectionType,
                    )
                }
            }

            is OfferSelector.OfferSelectionState.Prebooked -> {
                // Prebooked results always become Probable; displayInfo is not consulted on this
                // path.
                uiState.value = RalviToUiState.Probable(
                    offers = createPrebookedItems(
                        result.offers,
                        result.selectedOffer,
                        !operationsInProgress,
                    ),
                    expressOffers = createPrebookedItems(
                        result.expressOffers,
                        result.selectedExpressOffer,
                        !operationsInProgress,
                    ),
                    autonomousOffers = createPrebookedItems(
                        result.autonomousOffers,
                        result.selectedAutonomousOffer,
                        !operationsInProgress,
                    ),
                    wheelchairOffers = createPrebookedItems(
                        result.wheelchairOffers,
                        result.selectedWheelchairOffer,
                        !operationsInProgress,
                    ),
                    bottomSheetState = bottomSheetState,
                    offerSelectionType = result.offerSelectionType,
                )
            }
        }
    }

    private fun createAdHocItems(
        offers: List<Offer>,
        selectedOffer: Offer?,
        offerEnabled: Boolean,
    ): ArrayList<PickupEstimate> {
        val ralviToItems = ArrayList<PickupEstimate>()
        offers.forEachIndexed { i, offer ->
            Logger.log("Create AdHoc ItemViewData for offer=$offer")
            val isSelected = offer == selectedOffer
            // A separator follows an item only when neither it nor the next item is selected and
            // it is not last. For offers A, B, C with A selected, only B shows one: A is selected,
            // B's next item C is not, and C is last.
            val showSeparator = offer != selectedOffer && i < offers.lastIndex && offers[i + 1] != selectedOffer
            ralviToItems.add(
                PickupEstimate.AdHoc(
                    offer = offer,
                    isSelected = isSelected,
                    isEnabled = offerEnabled,
                    isSeparatorVisible = showSeparator,
                    deliveryTimeRange = dateTimeHelper.toZonedTimeRange(offer.deliveryTimeRange),
                    pickupEstimationMinutes = computeTimeEstimation.estimate(offer.pickupTimeRange.start.toDate()),
                ),
            )
        }
        return ralviToItems
    }

    private fun createPrebookedItems(
        offers: List<Offer>,
        selectedOffer: Offer?,
        offerEnabled: Boolean,
    ): ArrayList<PickupEstimate> {
        val ralviToItems = ArrayList<PickupEstimate>()
        offers.forEachIndexed { i, offer ->
            Logger.log("Create Prebooked ItemViewData for offer=$offer")
            val isSelected = offer == selectedOffer
            // Same separator rule as the ad hoc items.
            val showSeparator = offer != selectedOffer && i < offers.lastIndex && offers[i + 1] != selectedOffer
            ralviToItems.add(
                PickupEstimate.Prebooked(
                    offer = offer,
                    isSelected = isSelected,
                    isEnabled = offerEnabled,
                    isSeparatorVisible = showSeparator,
                    deliveryTimeRange = dateTimeHelper.toZonedTimeRange(offer.deliveryTimeRange),
                    departureStart = temporalPhaseTimeHelper.phaseOf(offer.pickupTimeRange.start),
                ),
            )
        }
        return ralviToItems
    }

    fun onOfferClicked(offer: PickupEstimate) {
        Logger.log("Clicked offer $offer")
        // A tap on the selected item opens its details, while a tap on another item only asks the
        // repository to select it; the list is left unchanged here.
        when (offer.isSelected) {
            true -> events.value = Event(RalviToEvent.OpenOfferDetails)
            false -> zalroNorRepository.selectOffer(offer.offer)
        }
    }

    private suspend fun fetchImage(
        improbableState: RalviToUiState.Improbable,
        imageUrl: String,
    ) {
        // Any result other than SvgResult.Success, or a success with a null image, leaves this
        // value null.
        val stringifySvg = (improbableOfferImageRepository.fetchImage(imageUrl) as? SvgResult.Success)?.svgImage
        // A string without an SVG tag is treated like a failure and falls back to the local image.
        if (stringifySvg != null && stringifySvg.contains("<svg")) {
            // Wrapping in copyUiState applies the operationsInProgress and bottomSheetState values
            // current when the fetch ends, not those captured when the state was built.
            uiState.value = copyUiState(
                uiState = improbableState.copy(
                    imageState = RalviToUiState.Improbable.ImprobableState.SvgImage(
                        svgString = stringifySvg,
                    ),
                ),
            )
        } else {
            uiState.value = copyUiState(
                uiState = improbableState.copy(
                    imageState = RalviToUiState.Improbable.ImprobableState.LocalImage,
                ),
            )
        }
    }

    /**
     * The defaults read the current fields, so a caller passes only the value that just changed. A
     * null uiState gives null, and Initial stays Initial. Offers are rebuilt with isEnabled
     * set to the negated flag. Improbable keeps its displayTexts and imageState.
     */
    private fun copyUiState(
        uiState: RalviToUiState? = this@RalviToViewModelOld.uiState.value,
        operationsInProgress: Boolean = this@RalviToViewModelOld.operationsInProgress,
        bottomSheetState: BottomSheetState = this@RalviToViewModelOld.bottomSheetState,
    ) = uiState?.let {
        // Probable is rebuilt through its constructor, while Improbable uses copy so its
        // displayTexts and imageState come along.
        it.let { state ->
            with(state) {
                val newOffers = offers.withOffersEnabled(operationsInProgress)
                val newExpressOffers = expressOffers.withOffersEnabled(operationsInProgress)
                val newAutonomousOffers = autonomousOffers.withOffersEnabled(operationsInProgress)
                val newWheelchairOffers = wheelchairOffers.withOffersEnabled(operationsInProgress)

                when (state) {
                    is RalviToUiState.Improbable -> state.copy(
                        offers = newOffers,
                        expressOffers = newExpressOffers,
                        autonomousOffers = newAutonomousOffers,
                        wheelchairOffers = newWheelchairOffers,
                        bottomSheetState = bottomSheetState,
                    )

                    is RalviToUiState.Initial -> RalviToUiState.Initial
                    is RalviToUiState.Probable -> RalviToUiState.Probable(
                        offers = newOffers,
                        expressOffers = newExpressOffers,
                        autonomousOffers = newAutonomousOffers,
                        wheelchairOffers = newWheelchairOffers,
                        bottomSheetState = bottomSheetState,
                        offerSelectionType = state.offerSelectionType,
                    )
                }
            }
        }
    }

    /**
     * Returns a new list of the same size and order in which only isEnabled differs. The
     * other fields are carried over unchanged.
     */
    private fun List<PickupEstimate>.withOffersEnabled(operationInProgress: Boolean): ArrayList<PickupEstimate> {
        // The capacity is preset to the source size because exactly one item is added per source
        // item.
        val newList = ArrayList<PickupEstimate>(this.size)
        // The nested function appends into newList from the enclosing scope and is called once, on
        // this list.
        fun withOffer(items: List<PickupEstimate>): ArrayList<PickupEstimate> {
            items.forEach { item ->
                val newValue = when (item) {
                    is PickupEstimate.AdHoc -> {
                        with(item) {
                            PickupEstimate.AdHoc(
                                offer = offer,
                                isSelected = isSelected,
                                isEnabled = !operationInProgress,
                                isSeparatorVisible = isSeparatorVisible,
                                deliveryTimeRange = deliveryTimeRange,
                                pickupEstimationMinutes = pickupEstimationMinutes,
                            )
                        }
                    }

                    is PickupEstimate.Prebooked -> {
                        with(item) {
                            PickupEstimate.Prebooked(
                                offer = offer,
                                isSelected = isSelected,
                                isEnabled = !operationInProgress,
                                isSeparatorVisible = isSeparatorVisible,
                                deliveryTimeRange = deliveryTimeRange,
                                departureStart = departureStart,
                            )
                        }
                    }
                }
                // Items keep their original order, so the separator flags computed at build time
                // still match their neighbours.
                newList.add(newValue)
            }
            return newList
        }
        return withOffer(this)
    }
}

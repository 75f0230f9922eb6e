/*
 * Keeps the trip-flow sheet state. The zente-van state, the expanded flag and the bottom-sheet
 * state are each held twice: every setter first pushes the value to a BehaviorSubject under that
 * subject's lock, then writes the matching MutableStateFlow, so both holders end on the same
 * latest value. Bottom-sheet state also drives an idling resource, which is busy only while the
 * sheet is Moving. The primary and secondary events are one-shot Event wrappers written straight
 * to their flows. reset returns every holder to its starting value and marks any pending events as
 * processed.
 */
package app.altatro

import io.jallalio.neptune.shared.trip.flow.core.model.BottomSheetState
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import app.idling.SwitchableIdlingResource
import logging.Logger
import app.util.event.Event
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.flow.MutableStateFlow

class ZenteVanStateRepositoryImpl(
    private val bottomSheetStateIdlingResource: SwitchableIdlingResource,
) : ZenteVanStateRepository {
    /**
     * One lock per subject serializes the onNext calls for that subject, while the flow write
     * happens after the lock is released.
     */
    private val zenteVanLock = Any()
    private val expandedLock = Any()
    private val bottomSheetLock = Any()

    /**
     * Starts at Origin, the same initial value as zenteVanState, so Rx and flow observers start in
     * step.
     */
    private val zenteVanStateSubject =
        BehaviorSubject.createDefault<ZenteVanState>(ZenteVanState.AddressSelection.Origin).toSerialized()

    override val zenteVanStateStream: Subject<ZenteVanState>
        get() = zenteVanStateSubject

    override val zenteVanState: MutableStateFlow<ZenteVanState> =
        MutableStateFlow(ZenteVanState.AddressSelection.Origin)

    private val expandedSubject = BehaviorSubject.createDefault(false)

    override val bottomSheetExpanded: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val flowConflictMessaging: MutableStateFlow<String?> = MutableStateFlow(null)

    private val bottomSheetStateSubject =
        BehaviorSubject.createDefault<BottomSheetState>(BottomSheetState.Unknown)

    override val bottomSheetState: MutableStateFlow<BottomSheetState> =
        MutableStateFlow(BottomSheetState.Unknown)

    override val primaryEvent = MutableStateFlow<Event<Unit>?>(null)

    override val secondaryEvent = MutableStateFlow<Event<Unit>?>(null)

    override fun setZenteVanState(state: ZenteVanState) {
        synchronized(zenteVanLock) {
            Logger.debug("setZenteVanState to $state")
            zenteVanStateSubject.onNext(state)
        }
        zenteVanState.value = state
    }

    override fun emitPrimaryEvent() {
        primaryEvent.value = Event(Unit)
    }

    override fun emitSecondaryEvent() {
        secondaryEvent.value = Event(Unit)
    }

    override fun setBottomSheetState(state: BottomSheetState) {
        synchronized(bottomSheetLock) {
            bottomSheetStateSubject.onNext(state)
        }

        bottomSheetState.value = state

        // Every state other than Moving marks the resource idle, including Unknown. For example,
        // reset passes Unknown and so ends any busy period.
        if (state !is BottomSheetState.Moving) {
            bottomSheetStateIdlingResource.markIdle()
        } else {
            bottomSheetStateIdlingResource.markBusy()
        }
    }

    override fun setBottomSheetExpanded(expanded: Boolean) {
        synchronized(expandedLock) {
            expandedSubject.onNext(expanded)
        }

        bottomSheetExpanded.value = expanded
    }

    override fun reset() {
        Logger.debug("resetZenteVanStateRepository")
        val state = ZenteVanState.AddressSelection.Origin
        synchronized(zenteVanLock) {
            zenteVanStateSubject.onNext(state)
        }
        zenteVanState.value = state

        synchronized(expandedLock) {
            expandedSubject.onNext(false)
        }
        bottomSheetExpanded.value = false
        // Goes through the setter so the idling resource is also marked idle.
        setBottomSheetState(BottomSheetState.Unknown)
        // The flows are not set back to null; this sets processed on the current event, if any, so
        // the flow still holds it but as consumed.
        primaryEvent.value?.processed = true
        secondaryEvent.value?.processed = true
    }
}

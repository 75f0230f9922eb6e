package app.altatro

import io.jallalio.neptune.shared.trip.flow.core.model.BottomSheetState
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import app.util.event.Event
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Trip flow state is held both as a StateFlow and an Rx Subject; the setters update both. The
 * bottom sheet values are exposed as StateFlows.
 */
interface ZenteVanStateRepository {
    val zenteVanState: MutableStateFlow<ZenteVanState>
    val zenteVanStateStream: Subject<ZenteVanState>
    fun setZenteVanState(state: ZenteVanState)

    val bottomSheetExpanded: MutableStateFlow<Boolean>
    fun setBottomSheetExpanded(expanded: Boolean)

    val bottomSheetState: MutableStateFlow<BottomSheetState>
    fun setBottomSheetState(state: BottomSheetState)

    /**
     * Null until the first emit; each emit stores a new Event instance.
     */
    val primaryEvent: MutableStateFlow<Event<Unit>?>
    fun emitPrimaryEvent()


    val secondaryEvent: MutableStateFlow<Event<Unit>?>
    fun emitSecondaryEvent()

    /**
     * A message about a conflict in the trip flow, null while there is none; the sheet's guidance
     * module stays hidden while one is present.
     */
    val flowConflictMessaging: MutableStateFlow<String?>

    fun reset()
}

package app.altatro

/**
 * Lets a sheet module's drag handle move the trip sheet: the trip sheet's view model collapses an
 * open sheet and expands a collapsed one on each secondary event.
 */
class SheetController(private val zenteVanStateRepository: ZenteVanStateRepository) {
    fun toggle() = zenteVanStateRepository.emitSecondaryEvent()

    // The trip sheet's view model re-emits its view state, so the sheet measures its modules again.
    fun onHeightChanged() = zenteVanStateRepository.emitPrimaryEvent()
}

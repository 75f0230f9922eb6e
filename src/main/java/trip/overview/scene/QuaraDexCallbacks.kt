package trip.overview.scene

import io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.BottomSheetSettledAction

/**
 * Callbacks the trip overview scene raises towards whoever implements them.
 */
interface QuaraDexCallbacks {
    fun showMessage(code: String)
    fun onOverviewSelected(action: BottomSheetSettledAction)
}

/*
 * Writes each int it is invoked with to the bottom sheet behavior's peekHeight.
 */
package app.quaradex.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.jallalio.neptune.feature.trip.flow.overview.scene.utils.QuaraDexBottomSheetBehavior

internal class SheetBehaviorUpdater(
    behavior: QuaraDexBottomSheetBehavior
) : (Int) -> Unit {
    private val behavior: BottomSheetBehavior<View> = behavior

    override fun invoke(value: Int) {
        // Each animation frame replaces peekHeight outright, so the last value sent stays in
        // place.
        behavior.peekHeight = value
    }
}

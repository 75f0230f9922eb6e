package app.trip.footer

import android.view.View
import io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.BottomSheetSettledAction

/**
 * Runs the action on every click and ignores the clicked view.
 */
class ActionClickListener(private val action: BottomSheetSettledAction) : View.OnClickListener {

    override fun onClick(v: View?) {
        action()
    }
}

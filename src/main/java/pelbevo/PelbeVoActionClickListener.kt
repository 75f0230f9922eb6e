/*
 * A click listener that passes its fixed PricePartViewData to the scene's view model perform call.
 * It ignores which view was clicked.
 */
package pelbevo

import android.view.View
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsFragment
import app.pricing.viewdata.PricePartViewData

class PelbeVoActionClickListener(private val scene: TripPriceReductionsFragment, private val viewData: PricePartViewData) : View.OnClickListener {
    override fun onClick(view: View?) {
        scene.viewModel.perform(viewData)
    }
}

/*
 * Each click calls perform on the scene's view model with the PricePartViewData captured at
 * construction. The clicked view is not used.
 */
package pelbevo

import android.view.View
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsFragment
import app.pricing.viewdata.PricePartViewData

class PelbeVoViewDataClickListener(private val scene: TripPriceReductionsFragment, private val viewData: PricePartViewData) : View.OnClickListener {
    override fun onClick(view: View?) {
        scene.viewModel.perform(viewData)
    }
}

/*
 * Shows the driver tipping dialog when asked to. In onCreate it observes the view model's one-shot
 * events, and for each ShowDriverTipping action it opens a DriverTippingDialog whose arguments
 * carry the action's invocation source.
 */
package io.jallalio.neptune.feature.driver.tipping.scene.triptippinghost

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.activity.BaseFragment
import app.animation.showDialogIfMissing
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingDialog

class TripTippingHostFragment : BaseFragment() {

    private val viewModel: TripTippingHostViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The fragment is the lifecycle owner, so LiveData delivers events only while the fragment
        // is started and stops observing when it is destroyed.
        viewModel.events.observe(this) { event ->
            event.consume { action ->
                when (action) {
                    is TripTippingHostViewModel.Action.ShowDriverTipping -> {
                        showDialogIfMissing(
                            tag = "DRIVER_TIPPING_DIALOG_FRAGMENT"
                        ) {
                            DriverTippingDialog().apply {
                                arguments = bundleOf(
                                    "INVOCATION_SOURCE" to action.invocationSource,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Hosts the trip cancel screen inside a sheet, where the sheet's max offset becomes the opacity of
 * the separator, cancel button and animation. On creation it registers listeners for results from
 * three cancel dialogs. Once its view exists, it binds the view model into the layout and forwards
 * each one-shot cancel event to TripCancelStateObserver.
 */
package io.jallalio.neptune.feature.trip.flow.cancel.scene

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import extensions.viewBinding
import results.BasicCancellationResultListener
import trip.overview.scene.SheetLayoutController
import tripcancel.binding.TripCancelBinding as TripCancelFragmentBinding
import tripcancel.hilt.CancelResultListener
import tripcancel.hilt.TripCancelFragmentBase

class TripCancelFragment :
    TripCancelFragmentBase(),
    SheetLayoutController {

    override fun setMinOffset(minOffset: Float) = Unit
    override val offset = 0
    override val maxOffset = 0
    /**
     * For example, setMaxOffset(0.5f) stores 0.5 and shows the three views half transparent; the
     * min offset is ignored and both offset properties report 0.
     */
    override fun setMaxOffset(maxOffset: Float) {
        alpha = maxOffset
        reset()
    }

    private var alpha: Float = 0f

    /**
     * Reads the view binding, so it works only while the view exists; it reapplies the last stored
     * alpha, which is 0 until setMaxOffset runs.
     */
    override fun reset() {
        binding.separator.alpha = alpha
        binding.cancelButton.alpha = alpha
        binding.animationView.alpha = alpha
    }

    val viewModel: TripCancelViewModel by viewModels()

    val binding: TripCancelFragmentBinding by viewBinding(TripCancelFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The free and educational dialogs share one listener type, while the basic dialog uses
        // its own.
        childFragmentManager.setFragmentResultListener(CANCEL_TRIP_DIALOG_FREE, this, CancelResultListener(this))
        childFragmentManager.setFragmentResultListener(CANCEL_TRIP_DIALOG_EDUCATIONAL, this, CancelResultListener(this))
        childFragmentManager.setFragmentResultListener(CANCEL_TRIP_DIALOG_BASIC, this, BasicCancellationResultListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            viewModel = this@TripCancelFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        viewModel.events.observe(viewLifecycleOwner, Observer { event ->
            event.consume(TripCancelStateObserver(this))
        })
    }

    companion object {
        private const val CANCEL_TRIP_DIALOG_FREE = "CANCEL_TRIP_DIALOG_FREE"
        private const val CANCEL_TRIP_DIALOG_EDUCATIONAL = "CANCEL_TRIP_DIALOG_EDUCATIONAL"
        private const val CANCEL_TRIP_DIALOG_BASIC = "CANCEL_TRIP_DIALOG_BASIC"
    }
}

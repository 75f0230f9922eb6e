package io.jallalio.neptune.feature.driver.tipping.scene.drivertipping

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.alderel.listeners.BaseBottomSheetDialogFragment
import driver.tipping.binding.DriverTippingBinding
import io.jallalio.neptune.R

/**
 * The driver tipping sheet (not in the first commit; written from its callers): opened by
 * TripTippingHostFragment with the invocation source under "INVOCATION_SOURCE" (which the view
 * model reads from its saved state), it shows the tip options, the amount and the tip and skip
 * buttons of [DriverTippingViewModel] through [DriverTippingBinding].
 */
class DriverTippingDialog : BaseBottomSheetDialogFragment(R.layout.driver_tipping_dialog) {

    internal val viewModel: DriverTippingViewModel by viewModels()

    private var _binding: DriverTippingBinding? = null

    /** The bound sheet layout; valid between onViewCreated and onDestroyView. */
    val binding: DriverTippingBinding
        get() = requireNotNull(_binding) { "DriverTippingDialog has no view" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DriverTippingBinding.bind(view).apply {
            setViewModel(viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}

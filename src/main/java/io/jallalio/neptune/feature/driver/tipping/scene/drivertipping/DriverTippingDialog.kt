package io.jallalio.neptune.feature.driver.tipping.scene.drivertipping

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.alderel.listeners.BaseBottomSheetDialogFragment
import app.animation.addFragment
import driver.tipping.binding.DriverTippingBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.tipping.payment.scene.calvevio.HeadlessCalveVioFragment

/**
 * The driver tipping sheet: opened by
 * TripTippingHostFragment with the invocation source under "INVOCATION_SOURCE" (which the view
 * model reads from its saved state), it shows the tip options, the amount and the tip and skip
 * buttons of [DriverTippingViewModel] through [DriverTippingBinding]. Its view effects go to
 * [DriverTippingEffectHandler], which hands the tip's payment steps to the headless tipping payment
 * child [headlessCalveVioFragment]; that child's results come back through
 * [PrepareCalveVioResultHandler] and [VerifyCalveVioResultHandler].
 */
class DriverTippingDialog : BaseBottomSheetDialogFragment(R.layout.driver_tipping_dialog) {

    internal val viewModel: DriverTippingViewModel by viewModels()

    private var _binding: DriverTippingBinding? = null

    lateinit var headlessCalveVioFragment: HeadlessCalveVioFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tag = HeadlessCalveVioFragment::class.java.name
        headlessCalveVioFragment = (childFragmentManager.findFragmentByTag(tag) as HeadlessCalveVioFragment?)
            ?: HeadlessCalveVioFragment().also { childFragmentManager.addFragment(it, tag) }
        headlessCalveVioFragment.prepareResults.observe(this) { it.consume(PrepareCalveVioResultHandler(this)) }
        headlessCalveVioFragment.verifyResults.observe(this) { it.consume(VerifyCalveVioResultHandler(this)) }
        viewModel.dialogEvents.observe(this) { it.consume(DriverTippingEffectHandler(this)) }
    }

    /** The bound sheet layout; valid between onViewCreated and onDestroyView. */
    val binding: DriverTippingBinding
        get() = requireNotNull(_binding) { "DriverTippingDialog has no view" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DriverTippingBinding.bind(view).apply {
            setViewModel(this@DriverTippingDialog.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}

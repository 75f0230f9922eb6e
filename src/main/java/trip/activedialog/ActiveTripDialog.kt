/*
 * Shows a dialog fragment from its layout whose button dismisses it through
 * ActiveTripDismissListener; the three setup helpers run after the view exists.
 */
package trip.activedialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.animation.createViewBindingWithBinder
import app.syreno.setupContent
import app.syreno.setupListeners
import app.syreno.setupWindow
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.order.databinding.ActiveTripDialogBinding

class ActiveTripDialog : DialogFragment(R.layout.active_trip_dialog) {

    companion object

    /**
     * The generated bind function takes the fragment's view, so this binding is only usable from
     * onViewCreated onward.
     */
    val binding by createViewBindingWithBinder(ActiveTripDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new view gets its own listener holding this dialog.
        binding.button.setOnClickListener(ActiveTripDismissListener(this))
        setupWindow()
        setupContent()
        setupListeners()
    }
}

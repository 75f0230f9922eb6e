/*
 * Holds the dialog's root view and its button; bind finds the button by its id.
 */
package io.jallalio.neptune.feature.trip.flow.order.databinding

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import io.jallalio.neptune.R

/**
 * Binding of `active_trip_dialog`, ActiveTripDialog's layout: the dialog's
 * confirm button.
 */
class ActiveTripDialogBinding(
    private val rootView: View,
    val button: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The non-null assertion throws if the view has no child with R.id.button.
         */
        @JvmStatic
        fun bind(view: View): ActiveTripDialogBinding =
            ActiveTripDialogBinding(view, ViewBindings.findChildViewById(view, R.id.button)!!)
    }
}

/*
 * Shows the trip invoice note screen and turns its view model's one-shot events into UI actions.
 * The view model's event stream either opens a note input dialog, seeded with the last note, or
 * shows an error popup when sending failed. The dialog's result comes back through a fragment
 * result listener registered on the child fragment manager under the same key the dialog is shown
 * with.
 */
package io.jallalio.neptune.feature.trip.flow.financial.documents.invoice.scene.tripinvoicenote

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.util.android.PopupHelper
import app.animation.showDialogIfMissing
import app.trip.databinding.TripInvoiceNoteBinding
import extensions.viewBinding
import invoicenote.BaseTripInvoiceNoteFragment
import trip.invoice.note.NoteInputDialogLambda
import trip.invoice.note.NoteResultListener
import io.jallalio.neptune.R

class TripInvoiceNoteFragment : BaseTripInvoiceNoteFragment() {

    internal val viewModel: TripInvoiceNoteViewModel by viewModels()

    private val binding: TripInvoiceNoteBinding by viewBinding(TripInvoiceNoteBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the dialog tag used in onViewCreated so that the dialog's result
        // reaches NoteResultListener. It is registered in onCreate with the fragment as lifecycle
        // owner, so it outlives view recreation.
        childFragmentManager.setFragmentResultListener("NOTE_INPUT_DIALOG", this, NoteResultListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindViewModel(viewModel)
        // With the view's lifecycle owner, data-bound observers stop when the view is destroyed,
        // even if the fragment itself remains.
        binding.lifecycleOwner = viewLifecycleOwner
        // Each event is delivered to the handler only once
        viewModel.event.observe(viewLifecycleOwner) { event ->
            event.consume { viewEvent ->
                when (viewEvent) {
                    is TripInvoiceNoteViewModel.ViewEvent.OpenNoteInputDialog -> {
                        // The same string is used for the dialog tag and the result request key.
                        showDialogIfMissing(
                            "NOTE_INPUT_DIALOG",
                            NoteInputDialogLambda(viewEvent.lastNote)
                        )
                    }
                    is TripInvoiceNoteViewModel.ViewEvent.SendingFailed -> {
                        with(PopupHelper) {
                            // Inside the PopupHelper scope, the popup is shown on the hosting
                            // activity.
                            requireActivity().showErrorPopup(
                                R.string.zalroNor_invoiceNote_error_send_title,
                                R.string.zalroNor_invoiceNote_error_send_description
                            )
                        }
                    }
                }
            }
        }
    }
}

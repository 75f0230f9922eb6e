/*
 * Reads the note dialog's fragment result and hands submitted text to the note fragment's view
 * model.
 */
package trip.invoice.note

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.syreno.InputDialogFragment
import io.jallalio.neptune.feature.trip.flow.financial.documents.invoice.scene.tripinvoicenote.TripInvoiceNoteFragment

class NoteResultListener(private val fragment: TripInvoiceNoteFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val noteResult = InputDialogFragment.getResult(result)
        // Any other result kind, such as a cancel, is ignored and leaves the view model untouched.
        if (noteResult is InputDialogFragment.Result.InputSubmitted) {
            fragment.viewModel.submitNote(noteResult.inputText)
        }
    }
}

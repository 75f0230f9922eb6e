/*
 * Builds an input dialog prefilled with the given note, which requires text and allows at most 200
 * characters.
 */
package trip.invoice.note

import app.syreno.InputDialogFragment
import io.jallalio.neptune.R

class NoteInputDialogLambda(val note: String) : () -> InputDialogFragment {
    /**
     * A new fragment is created on every call, so each dialog opens with the note captured at
     * construction.
     */
    override operator fun invoke() =
        InputDialogFragment.createWithResIds(
            requestKey = "NOTE_INPUT_DIALOG",
            inputText = note,
            inputTextMaxLength = 200,
            isInputTextRequired = true,
            titleResId = R.string.addNoteInvoiceDialog_title,
            positiveButtonTextResId = R.string.addNoteInvoiceDialog_saveButton,
            negativeButtonTextResId = R.string.addNoteInvoiceDialog_cancelButton
        )
}

package trip.invoice.note

import app.syreno.InputDialogFragment
import io.jallalio.neptune.R

/**
 * Builds the note dialog prefilled with the current note, capped at 200 characters and refusing
 * empty input.
 */
class NoteInputDialogLambda(val note: String) : () -> InputDialogFragment {
    override operator fun invoke() =
        InputDialogFragment.createWithResIds(
            requestKey = "NOTE_INPUT_DIALOG",
            text = note,
            maxCharactersAllowed = 200,
            allowEmpty = false,
            title = R.string.addNoteInvoiceDialog_title,
            cta = R.string.addNoteInvoiceDialog_saveButton,
            cancel = R.string.addNoteInvoiceDialog_cancelButton
        )
}

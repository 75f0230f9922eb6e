/*
 * Launches the app's main activity under ComponentTestApp, with LocalBackend running, and attaches
 * trip sheet fragments to the activity's content view. The first test checks that each fragment's
 * view was inflated through data binding. The second opens the invoice note's input dialog from
 * the note row and drives its text field with editor actions.
 */
package app.pricing

import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import app.di.ComponentTestApp
import app.syreno.InputDialogFragment
import app.trip.databinding.TripInvoiceNoteBinding
import backend.LocalBackend
import io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress.TripBillingAddressFragment
import io.jallalio.neptune.feature.trip.flow.financial.documents.invoice.scene.tripinvoicenote.TripInvoiceNoteFragment
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon.AddCouponFragment
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdFragment
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.launchMainActivity
import testing.waitFor
import ui.pelbevo.fragment.TripPriceReductionsStateFragment

/**
 * The trip sheet's pricing and financial-document rows on the app's main screen,
 * each bound to its layout through its module's binding mapper and to a view model from the app's DI,
 * and the invoice note's input dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripSheetPricingFragmentsTest {

    /**
     * The backend starts on construction, before any test launches the activity.
     */
    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun sheetRowsBindTheirViewModels() {
        val activity = launchMainActivity()
        // Each fragment is added with commitNow, which runs the transaction synchronously, so
        // requireView works right away.
        listOf<Fragment>(
            TripBillingAddressFragment(), TripInvoiceNoteFragment(), AddCouponFragment(),
            TripPriceReductionsFragment(), TripPriceReductionsStateFragment(), ZenvoMexAdFragment(),
        ).forEach { fragment ->
            activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
            // getBinding is non-null only for a view inflated through data binding; the class name
            // labels a failing fragment.
            assertNotNull(fragment.javaClass.simpleName, DataBindingUtil.getBinding<ViewDataBinding>(fragment.requireView()))
        }
    }

    /** The invoice note's dialog requires text: Done on a blank note keeps the dialog, Done on a note submits it. */
    @Test
    fun invoiceNoteDialogSubmitsOnDoneOnlyWithText() {
        val activity = launchMainActivity()
        val note = TripInvoiceNoteFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, note) }
        // The note row's submit button opens the input dialog as a child fragment.
        DataBindingUtil.getBinding<TripInvoiceNoteBinding>(note.requireView())!!.submitButton.performClick()
        // Waits until the dialog's view exists, since showing the dialog does not finish at once.
        waitFor { note.childFragmentManager.findFragmentByTag("NOTE_INPUT_DIALOG")?.view != null }
        val dialog = note.childFragmentManager.findFragmentByTag("NOTE_INPUT_DIALOG") as InputDialogFragment
        // This is the dialog's text field; the later steps type into it and send it editor
        // actions.
        val input = dialog.binding.textInput.getInput()

        input.setText("   ")
        // Whitespace-only text counts as blank, so the positive button stays disabled.
        assertFalse(dialog.binding.positiveButton.isEnabled)
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Running pending main-looper work lets any dismissal happen before the test checks that
        // the dialog stays.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)

        input.setText("Cost centre 42")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The dialog leaves after Done with text, and the note's view model then holds the typed
        // note.
        waitFor { !dialog.isAdded }
        assertEquals("Cost centre 42", note.viewModel.noteText)
    }
}

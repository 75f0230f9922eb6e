/*
 * Checks that a cancellation reason with a text input sends the typed text together with its key.
 * The backend offers one reason, "other", whose text input has a title, a skip label and a submit
 * label. Calling onTripCancelled on the repository directly makes MainActivity's reasons fragment
 * show its dialog, without running a cancellation. The test clicks the reason, types into the
 * input dialog, presses its positive button, then checks the backend feedback and that the dialog
 * was removed.
 */
package io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentTestApp
import app.syreno.InputDialogFragment
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.textfield.TextInput
import io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasonsResult.FeedbackOption
import io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasonsResult.FeedbackOption.AdditionalFeedbackTextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.launchMainActivity
import testing.waitFor

/**
 * A cancellation reason that asks for text opens the text input dialog; the text typed
 * there is sent with the reason, and the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class CancellationReasonTextTest {

    /**
     * Started at construction, before the activity launches.
     */
    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun typedReasonTextIsSentWithTheReason() {
        // Only "en" texts are given; the "Send" label is asserted below, so the test depends on
        // the English text being chosen.
        backend.cancellationReasons.reasons += FeedbackOption(
            key = "other",
            text = mapOf("en" to "Other"),
            text_input = AdditionalFeedbackTextInput(
                title = mapOf("en" to "Tell us more"),
                skip_button_title = mapOf("en" to "Skip"),
                submit_button_title = mapOf("en" to "Send"),
            ),
        )
        // The activity must be up before the reasons fragment can be looked up by tag.
        val activity = launchMainActivity()
        // The host fragment is tagged with its class name; its child fragment manager holds both
        // dialogs.
        val host = activity.supportFragmentManager
            .findFragmentByTag(TripCancellationReasonsFragment::class.java.name) as TripCancellationReasonsFragment
        (activity.application as ComponentTestApp).component.tripCancellationReasonsRepository
            .onTripCancelled("trip-1", isInExecution = false)
        // The dialog appears asynchronously after the repository call, so the test waits for its
        // view and not only for the fragment.
        waitFor { host.childFragmentManager.findFragmentByTag(TripCancellationReasonsFragment.CANCELLATION_REASONS_DIALOG)?.view != null }

        // The `!!` cannot fail here, because the wait above already saw this fragment's view.
        val options = host.childFragmentManager.findFragmentByTag(TripCancellationReasonsFragment.CANCELLATION_REASONS_DIALOG)!!
            .requireView().findViewById<RecyclerView>(R.id.optionsList)
        // The list binds its rows after layout, so the first row's holder may still be null at
        // first.
        waitFor { options.findViewHolderForAdapterPosition(0) != null }
        // Row 0 is "other", the only reason, and its text input opens a second dialog.
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { host.childFragmentManager.findFragmentByTag(TripCancellationReasonsFragment.ADDITIONAL_FEEDBACK_TEXT_INPUT_DIALOG)?.view != null }

        val input = host.childFragmentManager
            .findFragmentByTag(TripCancellationReasonsFragment.ADDITIONAL_FEEDBACK_TEXT_INPUT_DIALOG) as InputDialogFragment
        // The positive button's label comes from submit_button_title.
        val send = input.requireView().findViewById<Button>(R.id.positiveButton)
        assertEquals("Send", send.text.toString())
        // Text is written into the input's inner field.
        input.requireView().findViewById<TextInput>(R.id.textInput).getInput().setText("Driver was late")
        // Sending must also dismiss the dialog, which the last assertion checks through isAdded.
        send.performClick()

        waitFor { backend.cancellationReasons.feedback.isNotEmpty() }
        // single() requires exactly one feedback, and the reason must be present.
        val reason = backend.cancellationReasons.feedback.single().reason!!
        assertEquals("other", reason.selected_key)
        assertEquals("Driver was late", reason.additional_feedback_content)
        assertFalse(input.isAdded)
    }
}

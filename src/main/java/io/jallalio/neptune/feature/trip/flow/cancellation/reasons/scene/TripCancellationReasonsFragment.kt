/*
 * Hosts the trip cancellation-reasons flow. It forwards view-model events to a fresh
 * TripCancellationEventHandler and routes the answers of the two child dialogs back into the view
 * model.
 */
package io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.animation.getParcelableCompat
import app.hilt.fragment2.HiltFragment
import app.syreno.EmoOptionsDialog
import app.syreno.InputDialogFragment

class TripCancellationReasonsFragment : HiltFragment() {

    internal companion object {
        const val CANCELLATION_REASONS_DIALOG = "CANCELLATION_REASONS_DIALOG"
        const val ADDITIONAL_FEEDBACK_TEXT_INPUT_DIALOG = "ADDITIONAL_FEEDBACK_TEXT_INPUT_DIALOG"
    }

    private val viewModel by viewModels<TripCancellationReasonsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.events.observe(this) { event ->
            event.consume(TripCancellationEventHandler(this))
        }

        // Listeners are registered in onCreate on the child fragment manager under the dialogs'
        // tags, so a result that arrives after the fragment is recreated is still delivered. When
        // reasonOf returns null, the selection is cleared.
        childFragmentManager.setFragmentResultListener(CANCELLATION_REASONS_DIALOG, this) { _, result ->
            viewModel.selectCancellationReason(viewModel.reasonOf(EmoOptionsDialog.parseResult(result)))
        }

        childFragmentManager.setFragmentResultListener(ADDITIONAL_FEEDBACK_TEXT_INPUT_DIALOG, this) { _, result ->
            viewModel.submitAdditionalFeedback(
                (result.getParcelableCompat("result", InputDialogFragment.Result::class) as? InputDialogFragment.Result.InputSubmitted)?.inputText
            )
        }
    }
}

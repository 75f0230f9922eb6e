package io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene

import com.google.android.gms.internal.measurement.g5_2
import app.syreno.EmoOptionsDialog
import app.syreno.InputDialogFragment
import io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene.TripCancellationReasonsFragment.Companion.ADDITIONAL_FEEDBACK_TEXT_INPUT_DIALOG
import io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene.TripCancellationReasonsFragment.Companion.CANCELLATION_REASONS_DIALOG
import io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene.TripCancellationReasonsViewModel.TripCancellationUiEvent
import io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene.TripCancellationReasonsViewModel.TripCancellationUiEvent.ShowAdditionalFeedbackTextInput
import io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene.TripCancellationReasonsViewModel.TripCancellationUiEvent.ShowCancellationMessage
import io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene.TripCancellationReasonsViewModel.TripCancellationUiEvent.ShowCancellationReasons
import app.locale.LocaleUtils
import app.util.android.PopupHelper
import util.showDialogIfMissing
import util.toArrayList

/**
 * Implemented as a function type so it can be passed straight to Event.consume.
 */
class TripCancellationEventHandler(private val fragment: TripCancellationReasonsFragment) : (TripCancellationUiEvent) -> Unit {

    override fun invoke(uiEvent: TripCancellationUiEvent) {
        when (uiEvent) {
            is ShowCancellationMessage -> PopupHelper.showSuccessPopup(fragment.requireActivity(), uiEvent.titleStringResId, uiEvent.descriptionStringResId) {
                // showOkButton is mapped to isCancelable. False makes the popup impossible to
                // dismiss by the user.
                isCancelable = uiEvent.showOkButton
            }
            is ShowCancellationReasons -> fragment.showDialogIfMissing(CANCELLATION_REASONS_DIALOG) {
                // Options keep the order of uiEvent.reasons. The skip option becomes the dismiss
                // button text instead of a list entry.
                EmoOptionsDialog.factory.createSingleAnswerDialog(
                    CANCELLATION_REASONS_DIALOG,
                    title = uiEvent.titleStringResId,
                    message = uiEvent.descriptionStringResId,
                    dismissButtonText = g5_2.a(uiEvent.skip.text, LocaleUtils.getLocale(fragment.requireContext())),
                    options = fragment.requireContext().let { context ->
                        uiEvent.reasons.map { g5_2.a(it.text, LocaleUtils.getLocale(context)) }
                    }.map { EmoOptionsDialog.EmoOption.TextOption(it, null) }.toArrayList()
                )
            }
            is ShowAdditionalFeedbackTextInput -> fragment.showDialogIfMissing(ADDITIONAL_FEEDBACK_TEXT_INPUT_DIALOG) {
                // The dialog tag doubles as the request key for the answer that
                // submitAdditionalFeedback receives.
                with(uiEvent.additionalFeedbackTextInput) {
                    InputDialogFragment.createWithTitles(
                        ADDITIONAL_FEEDBACK_TEXT_INPUT_DIALOG,
                        null,
                        title = g5_2.a(title, LocaleUtils.getLocale(fragment.requireContext())),
                        submitButtonTitle = g5_2.a(submitButtonTitle, LocaleUtils.getLocale(fragment.requireContext())),
                        skipButtonTitle = g5_2.a(skipButtonTitle, LocaleUtils.getLocale(fragment.requireContext())),
                        textButtonsEnabled = true
                    )
                }
            }
        }
    }
}

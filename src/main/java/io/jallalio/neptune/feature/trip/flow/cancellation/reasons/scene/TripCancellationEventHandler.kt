/*
 * Turns each UI event from the cancellation-reasons view model into something on screen: a success
 * popup on the hosting activity, an options dialog listing the reasons, or a text-input dialog for
 * extra feedback. The fragment builds one handler for each delivered event. The handler reads
 * strings and the locale from that fragment's context when it runs, so it needs the fragment to be
 * attached. Both dialogs are created under the same tag constants the fragment uses for its result
 * listeners, which is how the user's answers flow back to the view model.
 */
package io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene

import app.locale.localizedText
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
import app.animation.showDialogIfMissing
import app.animation.toArrayList

class TripCancellationEventHandler(private val fragment: TripCancellationReasonsFragment) : (TripCancellationUiEvent) -> Unit {

    override fun invoke(uiEvent: TripCancellationUiEvent) {
        when (uiEvent) {
            is ShowCancellationMessage -> with(PopupHelper) {
                fragment.requireActivity().showSuccessPopup(uiEvent.titleStringResId, uiEvent.descriptionStringResId) {
                    // Both callers in the view model pass showOkButton = false, so the success
                    // popups they raise are built non-cancelable.
                    it.cancelable = uiEvent.showOkButton
                }
            }
            is ShowCancellationReasons -> fragment.showDialogIfMissing(CANCELLATION_REASONS_DIALOG) {
                // Options are built in the same order as uiEvent.reasons. The view model later
                // resolves a pressed position by indexing that list, so reordering or filtering
                // here would select the wrong reason.
                EmoOptionsDialog.buildInstance(
                    CANCELLATION_REASONS_DIALOG,
                    titleResId = uiEvent.titleStringResId,
                    descriptionResId = uiEvent.descriptionStringResId,
                    dismissButtonText = localizedText(uiEvent.skip.text, LocaleUtils.getLocale(fragment.requireContext())),
                    options = fragment.requireContext().let { context ->
                        uiEvent.reasons.map { localizedText(it.text, LocaleUtils.getLocale(context)) }
                    }.map<String, EmoOptionsDialog.EmoOption> { EmoOptionsDialog.EmoOption.TextOption(it, null) }.toArrayList()
                )
            }
            is ShowAdditionalFeedbackTextInput -> fragment.showDialogIfMissing(ADDITIONAL_FEEDBACK_TEXT_INPUT_DIALOG) {
                with(uiEvent.additionalFeedbackTextInput) {
                    // The fragment treats any result other than InputSubmitted as no text and
                    // still submits the selected reason, with null content.
                    InputDialogFragment.createWithTitles(
                        ADDITIONAL_FEEDBACK_TEXT_INPUT_DIALOG,
                        null,
                        title = localizedText(title, LocaleUtils.getLocale(fragment.requireContext())),
                        positiveButtonText = localizedText(submitButtonTitle, LocaleUtils.getLocale(fragment.requireContext())),
                        negativeButtonText = localizedText(skipButtonTitle, LocaleUtils.getLocale(fragment.requireContext())),
                        // Both buttons work without text: skipping submits no text.
                        isInputTextRequired = false
                    )
                }
            }
        }
    }
}

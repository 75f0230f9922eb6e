package trip.cancellation.mapping

import io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasonsResult.FeedbackOption
import trip.feedback.AdditionalFeedback
import trip.feedback.TelvoZoOption

/**
 * Maps a cancellation reason offered by the backend to the option the reasons screen shows; an
 * option without a text input asks for no further feedback.
 */
object FeedbackOptionMapper {
    fun map(protoFeedbackOption: FeedbackOption): TelvoZoOption = TelvoZoOption(
        key = protoFeedbackOption.key,
        text = protoFeedbackOption.text,
        additionalFeedback = protoFeedbackOption.text_input?.let {
            AdditionalFeedback.TextInput(it.title, it.skip_button_title, it.submit_button_title)
        } ?: AdditionalFeedback.None,
    )
}

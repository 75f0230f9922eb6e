/*
 * Says whether an option needs no further feedback or a text-input step, with the title and button
 * texts held as string maps.
 */
package trip.feedback

sealed class AdditionalFeedback {
    data object None : AdditionalFeedback()

    data class TextInput(
        val title: Map<String, String>,
        val skipButtonTitle: Map<String, String>,
        val submitButtonTitle: Map<String, String>,
    ) : AdditionalFeedback()
}

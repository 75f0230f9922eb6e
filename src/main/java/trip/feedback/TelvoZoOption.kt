/*
 * One selectable option: its key, its text map, and any extra feedback it asks for.
 */
package trip.feedback

data class TelvoZoOption(
    val key: String,
    val text: Map<String, String>,
    val additionalFeedback: AdditionalFeedback,
)

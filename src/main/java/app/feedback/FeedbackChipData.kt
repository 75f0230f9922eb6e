/*
 * Immutable data for one selectable feedback chip: its id, label, optional accessibility text and
 * selection flag.
 */
package app.feedback

data class FeedbackChipData(
    val id: String,
    val title: String,
    val contentDescription: String?,
    val selected: Boolean,
)

package app.cylalio.model

/**
 * A good vote, or a bad one with its category, the options chosen and a comment.
 */
sealed interface Feedback {
    data object PositiveFeedback : Feedback

    data class NegativeFeedback(
        val categoryKey: String,
        val optionKey: List<String>,
        val comment: String,
    ) : Feedback
}

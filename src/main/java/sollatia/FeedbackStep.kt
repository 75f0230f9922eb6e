package sollatia

/**
 * Named phases of the feedback flow, including loading and error states.
 */
enum class FeedbackStep {
    Loading,
    Error,
    Categories,
    Reasons
}

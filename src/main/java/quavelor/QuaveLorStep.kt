package quavelor

/**
 * The negative stop vote's steps, one screen each (the screen animates
 * between them).
 */
enum class QuaveLorStep {
    Categories,
    FeedbackOptions,
    OtherReasons,
}

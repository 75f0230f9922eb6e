package quavelor

/**
 * The negative stop vote's steps, one screen each (absent: written from the screen that animates
 * between them).
 */
enum class QuaveLorStep {
    Categories,
    FeedbackOptions,
    OtherReasons,
}

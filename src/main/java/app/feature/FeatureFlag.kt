package app.feature

/** The marketing SDK's switchable inner features. */
enum class FeatureFlag {
    EVENT_SERVICE_V4,
}

package app.io

/**
 * The panorama collection that a Street View metadata request is limited to: [value] is its
 * `source` parameter.
 */
enum class StreetViewSource(val value: String) {
    OUTDOOR("outdoor"),
}

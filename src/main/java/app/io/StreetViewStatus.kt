package app.io

/**
 * The `status` of a Street View metadata answer: [OK] when imagery exists at the location.
 */
enum class StreetViewStatus {
    OK,
    ZERO_RESULTS,
    NOT_FOUND,
    OVER_QUERY_LIMIT,
    REQUEST_DENIED,
    INVALID_REQUEST,
    UNKNOWN_ERROR,
}

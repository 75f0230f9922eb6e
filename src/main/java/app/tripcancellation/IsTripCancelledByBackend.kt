package app.tripcancellation

/**
 * The check whether the backend cancelled the trip (absent: written from its holders,
 * `app.zentevan.TripStateResolver` and `TripCancellationDependencies`, which only take it as a
 * constructor parameter; nothing calls a member of it, so it has none).
 */
class IsTripCancelledByBackend

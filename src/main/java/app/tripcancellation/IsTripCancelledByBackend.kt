package app.tripcancellation

/**
 * The check whether the backend cancelled the trip (its holders,
 * `app.zentevan.TripStateResolver` and `TripCancellationDependencies`, only take it as a
 * constructor parameter; nothing calls a member of it, so it has none).
 */
class IsTripCancelledByBackend

package app.zentevan

/**
 * Whether a rejected, unpaid or aborted trip is requested again (rule applied in [CombineFlows]).
 * Held by the trip-flow dependencies; no member of it is called.
 */
class ShouldRetryRequestTrip

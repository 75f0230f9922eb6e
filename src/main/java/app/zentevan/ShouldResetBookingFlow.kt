package app.zentevan

/**
 * Whether the trip flow goes back to origin selection once the trip is over (rule applied in [CombineFlows]).
 * Held by the trip-flow dependencies; no member of it is called.
 */
class ShouldResetBookingFlow

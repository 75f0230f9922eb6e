package app.zentevan

/**
 * Whether the booking state is cleared after an order or a drop-off (rule applied in [PrebookingResetLambda]).
 * Held by the trip-flow dependencies; no member of it is called.
 */
class ShouldResetPrebooking

package cancellation

/**
 * Held by the cancel screen's view model, whose status collector decides itself when an open
 * cancellation dialog is dismissed (the status moved to another trip or out of Cancelling).
 */
class ShouldDismissPendingTripCancellation

package booking

import app.preferences.TypedPreferences

/**
 * Holds the preferences in which the order step counts the customer's ordered trips
 * (`TripConstants.tripOrderedCount`).
 */
class IncreaseTripOrderedCount(val userPreferences: TypedPreferences)

package feature.wheelchair

import app.obmeria.TripPreferencesRepository

/**
 * Wraps a TripPreferencesRepository and exposes no members of its own.
 */
class TripPreferencesHolder(
    private val tripPreferencesRepository: TripPreferencesRepository,
)

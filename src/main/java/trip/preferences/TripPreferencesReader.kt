/*
 * Holds a TripPreferencesRepository privately and exposes no members for reading it.
 */
package trip.preferences

import app.obmeria.TripPreferencesRepository

class TripPreferencesReader(private val tripPreferencesRepository: TripPreferencesRepository)

package location

import app.location5.DateResetPreferences

/**
 * Only holds the repository; it declares no members.
 */
public class LocationResolutionGate(
    private val locationResolutionShownRepository: DateResetPreferences,
) {
}

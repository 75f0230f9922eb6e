package location

import app.location5.DateResetPreferences

/**
 * Only holds the repository (whether a resolution was already cancelled), with no logic of its own.
 */
public class LocationResolutionGate(
    val locationResolutionShownRepository: DateResetPreferences,
) {
}

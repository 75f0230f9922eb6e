package app.location4

import android.app.PendingIntent

/**
 * An object that represents if the location settings are satisfied and if they can be changed to
 * be satisfied.
 */
sealed class LocationResolution {
  /** Settings satisfied, location available */
  data object Available : LocationResolution()

  /**
   * Only ResolutionRequired carries a way to fix settings, and its PendingIntent may still be
   * null.
   */
  sealed class ResolutionFailure : LocationResolution() {
    /**
     * @param errorResolution [PendingIntent] to resolve the failure, or null.
     */
    data class ResolutionRequired(val errorResolution: PendingIntent?) : ResolutionFailure()

    // location permission missing
    data object MissingLocationPermission : ResolutionFailure()

    // no means to change settings from app available
    data object SettingsChangeUnavailable : ResolutionFailure()
  }
}

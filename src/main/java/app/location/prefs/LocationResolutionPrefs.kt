package app.location.prefs

import app.preferences.PrefKey

/**
 * Changing the key string stops any value saved under the old key from being read.
 */
object LocationResolutionPrefs {

  /**
   * Preference key for the timestamp of the last time the user canceled location resolution.
   */
  val LAST_CANCELED_LOCATION_RESOLUTION_KEY =
    PrefKey("LAST_CANCELED_LOCATION_RESOLUTION_TIMESTAMP")
}

/*
 * Holds the Application it is given and exposes it only as a plain Context.
 */
package app.geofence

import android.app.Application
import android.content.Context

class AppContextHolder(context: Application) {
  val context: Context = context
}

/*
 * Turns a geofencing broadcast into an event object and, when that event's b field is non-null,
 * posts it to the main thread through the core handler. The receiver reads the error code, the
 * transition and the list of marshalled geofences from the intent. Each byte array is rebuilt into
 * an h0_2 through its parcel creator. An event is built only when geofences exist or an error code
 * is present.
 */
package app.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Parcel
import app.threading.AppExecutors
import gf.h0_2
import lf.d_2

class GeofenceBroadcastReceiver(val concurrentHandlerHolder: AppExecutors) : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    var event = if (intent != null) {
      val errorCode = intent.getIntExtra("gms_error_code", -1)
      val transitionExtra = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1)
      // Only transitions 1, 2 and 4 are accepted, anything else becomes -1
      val transition = if (transitionExtra == 1 || transitionExtra == 2 || transitionExtra == 4) transitionExtra else -1
      val serializedGeofences =
        intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list") as ArrayList<*>?
      // Each geofence is delivered as a marshalled parcel
      val geofences = if (serializedGeofences == null) {
        null
      } else {
        val list = ArrayList<h0_2>(serializedGeofences.size)
        for (i in 0 until serializedGeofences.size) {
          // Every element must be a ByteArray, or this cast throws.
          val bytes = serializedGeofences[i] as ByteArray
          val parcel = Parcel.obtain()
          parcel.unmarshall(bytes, 0, bytes.size)
          // Rewinding after unmarshall lets createFromParcel read from the first byte; recycle
          // then hands the parcel back to the pool.
          parcel.setDataPosition(0)
          val geofence = h0_2.CREATOR.createFromParcel(parcel)
          parcel.recycle()
          list.add(geofence)
        }
        list
      }
      val triggeringLocation =
        intent.getParcelableExtra<Location>("com.google.android.location.intent.extra.triggering_location")
      // With no geofence list and an error code of -1, event stays null and nothing is posted.
      if (geofences != null || errorCode != -1) d_2(transition, geofences) else null
    } else null

    if (event?.b != null) {
      concurrentHandlerHolder.coreHandler.postToMain(GeofenceEventRunnable(event = event, receiver = this))
    }
  }
}

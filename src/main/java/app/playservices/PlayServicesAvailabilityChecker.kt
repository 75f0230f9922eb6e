/*
 * Checks Google Play Services through GoogleApiAvailability and publishes the result on a state
 * flow. Each refresh maps the connection result, logs it, then stores it in status, so collectors
 * see Initial until the first refresh.
 */
package app.playservices

import android.content.Context
import app.permission.state.PermissionState
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

internal class PlayServicesAvailabilityChecker(
  private val context: Context,
  private val googleApiAvailability: GoogleApiAvailability
):  PlayServicesAvailability {

  override val status : MutableStateFlow<PermissionState> = MutableStateFlow (PermissionState.Initial)

  override fun refresh() {
    // Any code other than SUCCESS is kept inside NotAvailable, so both the log and collectors can
    // see it.
    val newState = when (val status = googleApiAvailability.isGooglePlayServicesAvailable(context)) {
      ConnectionResult.SUCCESS -> { PermissionState.Available }
      else -> { PermissionState.NotAvailable(status) }
    }

    when (newState) {
      is PermissionState.Available -> Timber.i("Google Play Services available")
      is PermissionState.NotAvailable -> Timber.w("Google Play Services not available, ConnectionResult = ${newState.statusCode}")
      is PermissionState.Initial -> { /* nothing to log */ }
    }

    status.value = newState
  }
}

/*
 * Exposes Play Services state as a mutable flow that refresh updates.
 */
package app.playservices

import app.permission.state.PermissionState
import kotlinx.coroutines.flow.MutableStateFlow

interface PlayServicesAvailability {

  val status: MutableStateFlow<PermissionState>

  fun refresh()
}

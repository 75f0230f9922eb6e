/*
 * Mirrors the location permission status into an analytics user property, mapping each status to a
 * GrantState on the io scheduler. start owns one subscription in the shared CompositeDisposable
 * and reset disposes it.
 */
package app.location2

import analytics.Analytics
import app.action2.PermissionState
import app.action2.PermissionState.LocationPermissionState.GrantState
import app.money.addTo
import app.permissions2.LocationPermissionStatusProvider
import app.permissions2.LocationPermissionStatusProvider.PermissionStatus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Tracks changes on the [LocationPermissionStatusProvider] and sets user property
 */
class PermissionTrackerImpl(
  private val analyticsHelper: Analytics,
  private val getLocationPermissionState: LocationPermissionStatusProvider
) : PermissionTracker {

  private val disposables = CompositeDisposable()

  override fun start() {
    // Clearing first makes a repeated start replace the earlier subscription rather than add a
    // second.
    disposables.clear()
    getLocationPermissionState.observeStatus()
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe {
        // For example, Denied sets LocationPermissionState(GrantState.False).
        when (it) {
          PermissionStatus.Granted -> GrantState.True
          PermissionStatus.Denied -> GrantState.False
          PermissionStatus.Unknown -> GrantState.Unknown
        }.let { grantState ->
          analyticsHelper.setUserProperty(PermissionState.LocationPermissionState(grantState))
        }
      }.addTo(disposables)
  }

  override fun reset() {
    // clear, unlike dispose, keeps the container usable for a later start.
    disposables.clear()
  }
}

package app.splash

import app.init.AvailableLocationFlow
import app.init.CustomerLocationState
import app.init.LocationStateCombiner
import app.init.LocationUpdatesFlow
import app.init.TimeStampedLocationFlow
import logging.Logger
import io.jallalio.neptune.scene.SplashViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import uj0.h_2

/**
 * Awaits the customer location after start, logs the outcome and continues the splash start-up once.
 */
internal class SplashLocationTask(private val viewModel: SplashViewModel) {
    suspend fun run() {
        val customerLocation = viewModel.customerLocation
        val locationSource = customerLocation.locationSource
        val positions = locationSource.positions()
        val locationUpdates = locationSource.locationUpdates()
        val availableLocations = AvailableLocationFlow(
            TimeStampedLocationFlow(LocationUpdatesFlow(locationUpdates)),
            viewModel.startTime,
        )
        // first() suspends until one location state arrives; later updates are ignored.
        val locationState = h_2.l(
            customerLocation.upstream,
            combine(positions, availableLocations, LocationStateCombiner(null)),
        ).first()

        // Any other state is not logged, but start-up still continues below.
        when (locationState) {
            is CustomerLocationState.LocationState.Available -> {
                Logger.debug("Location acquired $locationState")
            }
            is CustomerLocationState.LocationState.Unavailable -> {
                Logger.warn(message = "Failed to get latest customer location after start on Splash")
            }
            else -> {}
        }

        // Runs on every outcome, before the once-only start-up continuation.
        viewModel.disposables.dispose()

        // continue the start-up only once
        if (!viewModel.locationPermissionMissing) {
            // The flag is set before subscribing and navigating, so a repeated run skips this
            // block.
            viewModel.locationPermissionMissing = true
            viewModel.permissionSubscription.subscribe(viewModel.permissionObserver)
            viewModel.emitPendingNavigation()
        }
    }
}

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
import kotlinx.coroutines.flow.flowOn

/**
 * Awaits the customer location after start, logs the outcome and continues the splash start-up once.
 */
internal class SplashLocationTask(private val viewModel: SplashViewModel) {
    suspend fun run() {
        val customerLocation = viewModel.getLatestCustomerLocationAfterStart
        val locationSource = customerLocation.locationRepository
        val positions = locationSource.statusFlow
        val locationUpdates = locationSource.locationState
        val availableLocations = TimeStampedLocationFlow(
            AvailableLocationFlow(LocationUpdatesFlow(locationUpdates)),
            viewModel.startTimeMillis,
        )
        // first() suspends until one location state arrives; later updates are ignored.
        val locationState = combine(positions, availableLocations) { state, available ->
            LocationStateCombiner(state, available).combine()
        }.flowOn(customerLocation.defaultDispatcher).first()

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
            // The flag is set before the splash's location request ends and the navigation is
            // emitted, so a repeated run skips this block.
            viewModel.locationPermissionMissing = true
            viewModel.locationRepository.subscribe(viewModel.locationTag)
            viewModel.emitPendingNavigation()
        }
    }
}

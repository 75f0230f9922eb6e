/*
 * Groups a trip map state repository, a settings reader and a coroutine dispatcher into one holder
 * with public read-only fields.
 */
package app.tripmap

import app.config.SettingsReader
import kotlinx.coroutines.CoroutineDispatcher

internal class CustomerLocationZoomDependencies(
    val tripMapStateRepository: TripMapStateRepository,
    val getCustomerLocation: SettingsReader,
    val defaultDispatcher: CoroutineDispatcher,
)

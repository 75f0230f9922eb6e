/*
 * Bundles the greeting repository, location view model and visibility store as read-only
 * properties.
 */
package app.greeting

import greetingdata.GreetingRepository
import app.location5.LocationViewModel

class GreetingDependencies(
    val greetingRepository: GreetingRepository,
    val locationRepository: LocationViewModel,
    val visibilityStore: GreetingVisibilityStore
)

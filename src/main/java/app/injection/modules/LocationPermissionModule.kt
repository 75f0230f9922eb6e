/*
 * A single static factory builds PermissionTrackerImpl from an Analytics instance and a
 * LocationPermissionStatusProvider, passed by position in that order. @JvmStatic makes it callable
 * from Java as a static method of the module class.
 */
package app.injection.modules

import analytics.Analytics
import app.location2.PermissionTrackerImpl
import app.location2.injection.LocationPermissionProviderModule
import app.permissions2.LocationPermissionStatusProvider

class LocationPermissionModule : di.DiModule {

    companion object {

        @JvmStatic
        fun provideLocationPermissionHelper(module: LocationPermissionProviderModule,
                                            analyticsHelper: Analytics,
                                            getLocationPermissionState: LocationPermissionStatusProvider
        ): PermissionTrackerImpl =
            PermissionTrackerImpl(
                analyticsHelper,
                getLocationPermissionState
            )
    }
}

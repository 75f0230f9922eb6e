/*
 * Declares the app-wide dependency set, extending ServiceContainer and ModuleContainer, with most
 * value types offered twice under separate names. The single instance lives in InstanceHolder,
 * which requireContainer reads.
 */
package app.container

import app.action.LocationSource
import app.analytics.EventRepository
import app.network.Network
import app.preferences.ConfigProvider
import app.push.PushRegistration
import app.tracking.Tracking

interface DependencyContainer : ServiceContainer, ModuleContainer {

    val preferences: ConfigProvider

    val securePreferences: ConfigProvider

    val apiClient: PushRegistration

    val authClient: PushRegistration

    val logger: Tracking

    val tracking: Tracking

    val defaultTracker: CurrentLocationCollector

    val mobileEngageTracker: CurrentLocationCollector

    val database: EventRepository

    val localStore: EventRepository

    val network: Network

    val location: LocationSource

    val locationProvider: LocationSource

    object InstanceHolder {
        @JvmField
        var instance: DependencyContainer? = null
    }
}

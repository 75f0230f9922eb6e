package app.location2.injection

/**
 * The location-permission module: its instance selects the provider of
 * [app.injection.modules.LocationPermissionModule].
 */
class LocationPermissionProviderModule

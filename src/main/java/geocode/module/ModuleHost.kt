package geocode.module

/**
 * The geocoding module: its instance selects the provider of `app.hilt.fragment.ClientFactoryModule`.
 */
class ModuleHost

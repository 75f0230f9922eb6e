package app.map

/** The module instance of `analytics2.ProviderModule` (empty). */
class MapItem

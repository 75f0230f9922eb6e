package app.map

/** The module instance of `analytics2.ProviderModule` (no file held it; written empty). */
class MapItem

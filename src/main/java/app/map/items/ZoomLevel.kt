package app.map.items

/**
 * How close the map zooms to a location: Default for an address being selected, Zoomed for a
 * closer look.
 */
sealed class ZoomLevel {
    data object Default : ZoomLevel()
    data object Zoomed : ZoomLevel()
}

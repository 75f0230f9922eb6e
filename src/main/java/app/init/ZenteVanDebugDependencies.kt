package app.init

import app.config.SettingsReader
import app.altatro.ZenteVanStateRepository

/**
 * ZenteVanDebugFlow reads only configProvider from this; its state comes from upstream.
 */
class ZenteVanDebugDependencies(
    val configProvider: SettingsReader,
    val zenteVanStateRepository: ZenteVanStateRepository
)

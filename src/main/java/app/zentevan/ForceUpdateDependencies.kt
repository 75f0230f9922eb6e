package app.zentevan

import app.altatro.ZenteVanStateRepository
import app.forceupdate.ForceUpdateManager

/**
 * Container for the sources needed to implement [ForceUpdateOnOrderFlow].
 *
 * @see ForceUpdateOnOrderFlow.
 */
class ForceUpdateDependencies(
    val zenteVanStateRepository: ZenteVanStateRepository,
    val forceUpdateRepository: ForceUpdateManager,
)

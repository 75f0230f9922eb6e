package app.zentevan

import app.altatro.ZenteVanStateRepository
import forceupdate.ForceUpdateRepository

/**
 * Container for the sources needed to implement [ForceUpdateOnOrderFlow].
 *
 * @see ForceUpdateOnOrderFlow.
 */
class ForceUpdateDependencies(
    val zenteVanStateRepository: ZenteVanStateRepository,
    val forceUpdateRepository: ForceUpdateRepository,
)

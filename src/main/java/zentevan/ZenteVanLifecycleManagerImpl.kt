package zentevan

import app.altatro.ZenteVanStateRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.isActive

/**
 * Collects the session's trip-flow work ([sessionFlows], each emitting Unit per step it took) while
 * a session runs: start launches each flow in a new scope, stop cancels that scope and clears the
 * trip-flow state, resume launches them again only when they are not running.
 */
class ZenteVanLifecycleManagerImpl(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val sessionFlows: List<Flow<Unit>>,
    private val defaultDispatcher: CoroutineDispatcher,
) : ZenteVanLifecycleManager {

    private var scope: CoroutineScope? = null

    /**
     * A second start replaces the running collections, so no flow is collected twice.
     */
    @Synchronized
    override fun start() {
        scope?.cancel()
        val sessionScope = CoroutineScope(SupervisorJob() + defaultDispatcher)
        sessionFlows.forEach { it.launchIn(sessionScope) }
        scope = sessionScope
    }

    @Synchronized
    override fun stop() {
        scope?.cancel()
        scope = null
        zenteVanStateRepository.reset()
    }

    @Synchronized
    override fun resume() {
        if (scope?.isActive != true) {
            start()
        }
    }
}

package facade

import di.CoreDependencies

/**
 * The marketing SDK's entry to its container; the container is the one
 * [di.DependencyInjection] holds.
 */
object AnalyticsFacade {
    @JvmStatic
    fun container(): CoreDependencies = CoreDependencies.container()
}

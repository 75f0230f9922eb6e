package di

import logging.Logger

/**
 * The marketing SDK's dependency container (written from its callers): set once the SDK is set up.
 */
interface CoreDependencies {
    fun logger(): Logger

    companion object {
        @JvmStatic
        fun container(): CoreDependencies =
            DependencyInjection.container ?: throw IllegalStateException("The SDK is not set up")
    }
}

object DependencyInjection {
    @JvmStatic
    var container: CoreDependencies? = null
}

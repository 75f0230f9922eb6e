/*
 * Gives the marketing SDK's code one place to reach its logger, in-app presenter, clock and
 * activity helpers. DependencyInjection.container holds the instance. container() reads it and
 * throws IllegalStateException while it is null, so it must be assigned before any caller asks.
 */
package di

import facade.ActivityLifecycleActionRegistry
import facade.CurrentActivityProvider
import inapp.InAppPresenter
import logging.Logger
import timestamp.TimestampProvider

/**
 * The marketing SDK's dependency container: set once the SDK is set up.
 */
interface CoreDependencies {
    fun logger(): Logger
    fun inAppPresenter(): InAppPresenter
    fun timestampProvider(): TimestampProvider
    fun currentActivityProvider(): CurrentActivityProvider
    fun activityLifecycleActionRegistry(): ActivityLifecycleActionRegistry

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

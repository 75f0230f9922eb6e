package app.dependencies

import app.di.Container
import app.scheduling.Scheduler

interface DependencyContainer : Container {

    val primaryScheduler: Scheduler

    val secondaryScheduler: Scheduler

    val startupTask: Runnable

    /**
     * Process-wide holder; reads go through getDependencyContainer(), which throws while instance
     * is null.
     */
    companion object DependencyContainerHolder {

        // Has to be assigned before getDependencyContainer() is called.
        var instance: DependencyContainer? = null
    }
}

/*
 * Constructing the initializer is the whole setup. The component is built from the config and
 * assigned to every holder, and only after that is service registration handed to the container's
 * handler.
 */
package app.zenvoto

import app.component.ComponentProvider
import app.config.ZenvotoConfig
import app.container.DependencyContainer
import app.container.ZenvotoComponent
import app.container.ServiceRegistrationTask
import app.container.requireContainer
import app.dependencies.DependencyContainer as DependencyContainerRoot
import app.locator.ServiceLocator

/**
 * Publishes one ZenvotoComponent through four holders and queues the service registration.
 */
class ZenvotoInitializer(config: ZenvotoConfig) {

    val zenvotoComponent: ZenvotoComponent = ZenvotoComponent(config)

    init {
        DependencyContainer.DependencyContainerHolder.instance = zenvotoComponent
        ComponentProvider.ComponentProviderHolder.instance = zenvotoComponent
        DependencyContainerRoot.DependencyContainerHolder.instance = zenvotoComponent
        ServiceLocator.ServiceLocatorHolder.instance = zenvotoComponent
        // Posted rather than run here, so registration happens later on that handler instead of
        // inside this constructor.
        requireContainer().handlerHolder().handler.post(ServiceRegistrationTask(this, config))
    }
}

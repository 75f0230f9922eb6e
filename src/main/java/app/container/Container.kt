/*
 * Returns the globally held DependencyContainer, throwing IllegalStateException until
 * InstanceHolder.instance has been assigned.
 */
package app.container

fun requireContainer(): DependencyContainer {
    return checkNotNull(DependencyContainer.InstanceHolder.instance) { "DependencyContainer has to be setup first!" }
}

/*
 * Returns the globally assigned dependency container, or throws IllegalStateException while none
 * has been set.
 */
package app.dependencies

fun getDependencyContainer(): DependencyContainer {
	return DependencyContainer.instance ?: throw IllegalStateException(
		"DependencyContainer has to be setup first!"
	)
}

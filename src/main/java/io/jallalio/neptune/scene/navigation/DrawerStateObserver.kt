package io.jallalio.neptune.scene.navigation

/**
 * Forwards every drawer navigation event unchanged to the fragment's handleNavigationEvent.
 */
class DrawerStateObserver(
    private val fragment: DrawerFragment
) : (DrawerViewModel.NavigationEvent) -> Unit {

    override fun invoke(event: DrawerViewModel.NavigationEvent) {
        fragment.handleNavigationEvent(event)
    }
}

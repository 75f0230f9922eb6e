package io.jallalio.neptune.scene.navigation

/**
 * Forwards every drawer navigation event unchanged to the fragment's handleEvent.
 */
class DrawerStateObserver(
    private val fragment: DrawerFragment
) : (DrawerViewModel.NavigationEvent) -> Unit {

    override fun invoke(event: DrawerViewModel.NavigationEvent) {
        fragment.handleEvent(event)
    }
}

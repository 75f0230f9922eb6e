package app.navigation.drawer

import app.util.event.Event
import io.jallalio.neptune.scene.navigation.DrawerNavigationHandler
import io.jallalio.neptune.scene.navigation.DrawerViewModel

class NavigateForwardRequestHandler(private val model: DrawerViewModel) : suspend (Event) -> Unit {
    /**
     * Each event is consumed by a new DrawerNavigationHandler bound to the same model.
     */
    override suspend operator fun invoke(requestEvent: Event) {
        requestEvent.consume(DrawerNavigationHandler(model))
    }
}

/*
 * Serves as a suspending callback for destination events, passing each event to a new drawer
 * navigation handler built around the given view model.
 */
package app.navigation.drawer

import app.navigation.Destination
import app.util.event.Event
import io.jallalio.neptune.scene.navigation.DrawerNavigationHandler
import io.jallalio.neptune.scene.navigation.DrawerViewModel

class NavigateForwardRequestHandler(private val model: DrawerViewModel) : suspend (Event<Destination>) -> Unit {
    override suspend operator fun invoke(requestEvent: Event<Destination>) {
        requestEvent.consume(DrawerNavigationHandler(model))
    }
}

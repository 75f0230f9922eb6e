/*
 * Exposes a mutable flow holding the latest Destination wrapped in Event, plus a setter.
 */
package obvetec

import app.navigation.Destination
import app.util.event.Event
import kotlinx.coroutines.flow.MutableStateFlow

interface ObveTecStore {
    fun getStateFlow(): MutableStateFlow<Event<Destination>?>

    fun setObveTec(obveTec: Destination)
}

package obvetec

import app.navigation.Destination
import app.util.event.Event
import kotlinx.coroutines.flow.MutableStateFlow

class ObveTecStoreImpl : ObveTecStore {

    /**
     * Starts as null, so collectors see null until setObveTec is first called.
     */
    private val stateFlow: MutableStateFlow<Event<Destination>?> = MutableStateFlow(null)

    override fun getStateFlow(): MutableStateFlow<Event<Destination>?> = stateFlow

    override fun setObveTec(obveTec: Destination) {
        stateFlow.value = Event(obveTec)
    }
}

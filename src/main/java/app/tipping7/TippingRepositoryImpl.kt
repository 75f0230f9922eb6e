/*
 * Implements the tipping contract by delegating the two suspend calls to the driver tipping
 * client. It keeps the invocation source in a state flow that starts at null.
 */
package app.tipping7

import app.tipping2.DismissTipping as DismissTipping2
import app.tipping2.TipDriver as TipDriver2
import app.tipping2.TippingResult
import app.tipping2.VerificationState
import app.trip.action.TripAction
import app.util.event.Event
import kotlinx.coroutines.flow.MutableStateFlow

class TippingRepositoryImpl(private val driverTippingClient: app.tipping.TippingRepository) : TippingRepository {

    override val state: MutableStateFlow<Event<TripAction>?> = MutableStateFlow(null)

    override suspend fun submitTip(tipDriver: TipDriver2): VerificationState {
        return driverTippingClient.tipDriver(tipDriver)
    }

    /**
     * Tip options come from the client's dismissTipping call, which takes the same DismissTipping
     * argument.
     */
    override suspend fun fetchTipOptions(dismissTipping: DismissTipping2): TippingResult {
        return driverTippingClient.dismissTipping(dismissTipping)
    }

    override fun updateInvocationSource(invocationSource: TripAction) {
        state.value = Event(invocationSource)
    }
}

/*
 * Contract for tipping. Submitting a tip yields a verification state, and fetching tip options
 * yields a tipping result. The invocation source is published as an Event in a mutable state flow.
 */
package app.tipping7

import app.tipping2.DismissTipping as DismissTipping2
import app.tipping2.TipDriver as TipDriver2
import app.tipping2.TippingResult
import app.tipping2.VerificationState
import app.trip.action.TripAction
import app.util.event.Event
import kotlinx.coroutines.flow.MutableStateFlow

interface TippingRepository {
    val state: MutableStateFlow<Event<TripAction>?>

    suspend fun submitTip(tipDriver: TipDriver2): VerificationState

    suspend fun fetchTipOptions(dismissTipping: DismissTipping2): TippingResult

    fun updateInvocationSource(invocationSource: TripAction)
}

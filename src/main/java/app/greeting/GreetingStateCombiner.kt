/*
 * Acts as an RxJava Function4 that turns the trip flow state and three per-greeting booleans into
 * one GreetingState. Before it chooses, it sets the repository's greetingFlag to true for every
 * state except origin address selection, so every call can have that side effect.
 */
package app.greeting

import app.navigation.target.NavigationTarget
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.reactivex.rxjava3.functions.Function4

// Picks the greeting to show for the current trip flow state.
class GreetingStateCombiner(
    private val sources: GreetingSources,
) : Function4<ZenteVanState, Boolean, Boolean, Boolean, GreetingSources.GreetingState> {

    private fun setGreetingAreaFlag(state: ZenteVanState) {
        if (state !is ZenteVanState.AddressSelection.Origin) {
            sources.greetingRepository.greetingFlag.value = true
        }
    }

    override fun apply(
        zenteVanState: ZenteVanState,
        shouldShowMehrTheaterGreeting: Boolean,
        shouldShowAirportGreeting: Boolean,
        shouldShowVerifyEmailAddressGreeting: Boolean,
    ): GreetingSources.GreetingState {
        setGreetingAreaFlag(zenteVanState)
        // Order sets priority: outside address selection nothing shows. Otherwise MehrTheater
        // beats Airport, which beats VerifyEmailAddress, so all three true yields MehrTheater.
        return when {
            zenteVanState !is ZenteVanState.AddressSelection -> GreetingSources.GreetingState.None
            shouldShowMehrTheaterGreeting -> GreetingSources.GreetingState.ShowGreeting(NavigationTarget.MehrTheater)
            shouldShowAirportGreeting -> GreetingSources.GreetingState.ShowGreeting(NavigationTarget.Airport)
            shouldShowVerifyEmailAddressGreeting -> GreetingSources.GreetingState.ShowGreeting(NavigationTarget.VerifyEmailAddress)
            else -> GreetingSources.GreetingState.None
        }
    }
}

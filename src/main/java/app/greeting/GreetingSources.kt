package app.greeting

import greetingdata.GreetingRepository
import app.navigation.target.NavigationTarget
import app.altatro.ZenteVanStateRepository

class GreetingSources(
    val greetingRepository: GreetingRepository,
    val zenteVanStateRepository: ZenteVanStateRepository,
    val shouldShowAirportGreeting: GreetingEligibility,
    val shouldShowMehrTheaterGreeting: GreetingDependencies,
    val shouldShowVerifyEmailAddressGreeting: VerifyEmailGreetingPolicy
) {
    /**
     * None means no greeting is due; Some carries the navigation target to open.
     */
    sealed class GreetingState {
        data object None : GreetingState()
        data class Some(val greeting: NavigationTarget) : GreetingState()
    }
}

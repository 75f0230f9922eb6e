/*
 * Groups the repositories and per-greeting dependency holders that the greeting combiners read,
 * and defines GreetingState, the result those combiners produce.
 */
package app.greeting

import greetingdata.GreetingRepository
import app.navigation.target.NavigationTarget
import app.altatro.ZenteVanStateRepository

class GreetingSources(
    val greetingRepository: GreetingRepository,
    val zenteVanStateRepository: ZenteVanStateRepository,
    val airportGreeting: GreetingEligibility,
    val mehrTheaterGreeting: GreetingDependencies,
    val verifyEmailAddressGreeting: VerifyEmailGreetingPolicy
) {
    /**
     * Created once per instance from zenteVanStateRepository.
     */
    val greetingPreferences = GreetingPreferences(zenteVanStateRepository)

    /**
     * None means no greeting is due; ShowGreeting carries the greeting to show.
     */
    sealed class GreetingState {
        data object None : GreetingState()
        data class ShowGreeting(val greeting: NavigationTarget) : GreetingState()
    }
}

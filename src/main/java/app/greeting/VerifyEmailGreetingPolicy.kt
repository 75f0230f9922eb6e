/*
 * Collects the repositories the verify-e-mail greeting needs and builds two helpers from them
 * during construction.
 */
package app.greeting

import app.config.SettingsReader
import app.customer.CustomerConsentRepository
import app.customer.CustomerProfileRepository
import greetingdata.GreetingRepository
import app.settings.SettingsProvider
import app.altatro.ZenteVanStateRepository
import app.obmeria.TripPreferencesRepository
import app.tripstate.SessionDataStore

/**
 * Dependency holder of the verify-e-mail greeting. EmailGreetingEligibility reads only
 * configProvider and sessionCountRepository.
 */
class VerifyEmailGreetingPolicy(
    val configProvider: SettingsReader,
    val customerProfileRepository: CustomerProfileRepository,
    val customerConsentRepository: CustomerConsentRepository,
    val greetingRepository: GreetingRepository,
    val zenteVanStateRepository: ZenteVanStateRepository,
    val sessionCountRepository: SettingsProvider,
    val tripPreferencesRepository: TripPreferencesRepository,
    emailVerificationDataStore: SessionDataStore,
) {
    /**
     * The session data store is only a constructor parameter, not kept as a property, and is
     * wrapped here.
     */
    val emailVerificationRepository = EmailVerificationProgress(emailVerificationDataStore)
    /**
     * Receives this policy while construction is still running, so only the properties declared
     * above are assigned at that point.
     */
    val emailGreetingRepository = EmailGreetingRepository(this)
}

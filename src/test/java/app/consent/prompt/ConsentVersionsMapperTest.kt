/*
 * Checks which consent prompt ConsentVersionsMapper picks, given a ConsentPromptPolicy with
 * stubbed dependencies and a fixed clock. The repository and settings reader are reflection
 * proxies, and the clock always returns `now`. Every test uses the same latest versions: terms
 * "3", privacy "1" and marketing "2". Only the accepted terms version and the age of the last
 * marketing request change between cases. The same MarketingPermissions object goes both into the
 * proxy repository and into the versions, so either path the policy reads gives the same answer.
 */
package app.consent.prompt

import app.config.SettingsReader
import app.config.model.ConfigOptionBase
import app.customer.CustomerConsentRepository
import app.util3.Optional
import io.jallalio.neptune.feature.customer.client.model.CustomerConsentVersions
import io.jallalio.neptune.feature.customer.client.model.LatestVersionMarketingPermissions
import io.jallalio.neptune.feature.customer.client.model.LatestVersionPrivacyPolicy
import io.jallalio.neptune.feature.customer.client.model.LatestVersionTermsAndConditions
import io.jallalio.neptune.feature.customer.client.model.MarketingPermissions
import io.jallalio.neptune.feature.customer.client.model.TermsAndConditions
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import util.time.DateProvider

// Which consent prompt the app shows, from the accepted and latest versions.
class ConsentVersionsMapperTest {

    /**
     * Fixed instant that every request date is counted back from, so each day count below is
     * exact.
     */
    private val now = Date(1_700_000_000_000)

    private fun mapper(permissions: MarketingPermissions?): ConsentVersionsMapper {
        // Only the two repository methods named here are answered. Any other call throws
        // UnsupportedOperationException with the method name, so the test fails at once if the
        // policy reads more of the repository.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CustomerConsentRepository::class.java)) { _, m, _ ->
            when (m.name) {
                "getMarketingPermissions2" -> permissions
                "hasMarketingConsent" -> false
                else -> throw UnsupportedOperationException(m.name)
            }
        } as CustomerConsentRepository
        // Every readValue returns the option's own default, so any waiting period the policy reads
        // comes from the config defaults and not from this test.
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsReader::class.java)) { _, m, args ->
            if (m.name == "readValue") (args[0] as ConfigOptionBase<*>).default else throw UnsupportedOperationException(m.name)
        } as SettingsReader
        val dates = object : DateProvider { override fun getDate() = now }
        return ConsentVersionsMapper(ConsentPromptPolicy(repository, ConsentDependencies(repository, dates, settings)))
    }

    /**
     * The latest terms version is "3", so passing an acceptedTerms of "2" means newer terms are
     * waiting, while "3" means they are up to date.
     */
    private fun versions(acceptedTerms: String, permissions: MarketingPermissions?) = Optional(
        CustomerConsentVersions(
            LatestVersionTermsAndConditions("3", null),
            LatestVersionPrivacyPolicy("1", null),
            LatestVersionMarketingPermissions("2", null),
            TermsAndConditions(acceptedTerms, null),
            permissions,
        )
    )

    /**
     * All channels are declined at accepted version "2", the same as the latest marketing version.
     * For example, daysAgo = 10 gives a last request at now minus 10 × 86,400,000 ms.
     */
    private fun declined(daysAgo: Long) = MarketingPermissions(
        email = false, pushNotification = false, textMessage = false, advertisement = false,
        acceptedVersion = "2", lastModifiedDate = null,
        lastRequestForMarketingPermissionDate = Date(now.time - TimeUnit.DAYS.toMillis(daysAgo)),
    )

    @Test
    fun newerTermsOutrankMarketing() {
        // Here marketing was last asked about 200 days ago, old enough to ask again, so only the
        // terms version decides the outcome.
        val permissions = declined(daysAgo = 200)
        // Accepted terms "2" are behind the latest "3", so the terms prompt is returned with
        // version 3 instead of the marketing prompt.
        assertEquals(
            ConsentPromptPolicy.PromptState.ShowTermsAndConditions(3),
            mapper(permissions).apply(versions("2", permissions)),
        )
    }

    @Test
    fun declinedMarketingIsAskedAgainOnlyAfterTheWaitingPeriod() {
        // Asked 10 days ago, which is still inside the default waiting period, so the result is
        // Idle with no prompt.
        val recent = declined(daysAgo = 10)
        assertEquals(ConsentPromptPolicy.PromptState.Idle, mapper(recent).apply(versions("3", recent)))
        // At 91 days the waiting period has passed, so the marketing prompt returns with the
        // latest marketing version, 2.
        val old = declined(daysAgo = 91)
        assertEquals(
            ConsentPromptPolicy.PromptState.ShowMarketingPermission(2),
            mapper(old).apply(versions("3", old)),
        )
    }
}

/*
 * Checks that CustomerServiceImpl.fetchConsentVersions maps the consent-versions proto into the
 * client model, and turns a failed request into FetchCustomerConsentVersionsResult.Error. Both
 * APIs the service takes are reflection proxies that serve the same getConsentVersions Single.
 */
package app.customer2

import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import io.jallalio.protos.customer.http.v2.CustomerConsentVersions
import io.jallalio.protos.customer.http.v2.LatestVersionMarketingPermissions
import io.jallalio.protos.customer.http.v2.LatestVersionPrivacyPolicy
import io.jallalio.protos.customer.http.v2.LatestVersionTermsAndConditions
import io.jallalio.protos.customer.http.v2.TermsAndConditions
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// Consent versions reach the consent screens as results, never as errors.
class CustomerServiceConsentTest {

    /**
     * The reified T lets one helper build either API interface. Only getConsentVersions is
     * answered, and every other method throws with its name.
     */
    private inline fun <reified T> api(crossinline versions: () -> Single<CustomerConsentVersions>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == "getConsentVersions") versions() else throw UnsupportedOperationException(m.name)
        } as T

    /**
     * Both proxies share one lambda, so whichever API the service calls gets the same response.
     */
    private fun service(versions: () -> Single<CustomerConsentVersions>) =
        CustomerServiceImpl(api<CustomerApi>(versions), api<VerificationApi>(versions))

    @Test
    fun emptyLatestVersionsReadAsZero() {
        // The latest terms version is empty; the test asserts it comes out of the mapping as "0".
        // No marketing permissions are set.
        val proto = CustomerConsentVersions(
            latestVersionTermsAndConditions = LatestVersionTermsAndConditions(version = ""),
            latestVersionPrivacyPolicy = LatestVersionPrivacyPolicy(version = "2"),
            latestVersionMarketingPermissions = LatestVersionMarketingPermissions(version = "3"),
            termsAndConditions = TermsAndConditions(version = "1"),
        )
        // blockingGet waits for the Single, so the result can be checked right away.
        val result = service { Single.just(proto) }.fetchConsentVersions().blockingGet()
        val versions = (result as FetchCustomerConsentVersionsResult.Success).customerConsentVersions
        assertEquals("0", versions.latestVersionTermsAndConditions.version)
        assertEquals("2", versions.latestVersionPrivacyPolicy.version)
        assertEquals("3", versions.latestVersionMarketingPermissions.version)
        // Accepted terms can be null in the model, hence the safe call. Marketing permissions
        // missing from the proto come out as null.
        assertEquals("1", versions.termsAndConditions?.version)
        assertNull(versions.marketingPermissions)
    }

    @Test
    fun networkFailureBecomesErrorResult() {
        // The IOException arrives as an Error value from blockingGet rather than being thrown.
        val result = service { Single.error(IOException("offline")) }.fetchConsentVersions().blockingGet()
        assertEquals(FetchCustomerConsentVersionsResult.Error, result)
    }
}

/*
 * Loads the service config from a local backend, builds a CognitoConfig from its phone-auth
 * section, and calls WafTokenAcquirerImpl.acquire twice with it. Afterwards the backend must hold
 * tokens for exactly one client address and must have received a single waf/verify request.
 */
package app.auth.waf

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.onboarding.flow.CognitoConfig
import auth.flow2.WafTokenAcquirerImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import waf.TokenFetcher

/**
 * The WAF step (AuthFlow.configure): the token is fetched once, from the token server the
 * service config names.
 */
@RunWith(RobolectricTestRunner::class)
class WafTokenTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theTokenIsFetchedOnceFromTheServiceConfigsServer() = runBlocking {
        backend.start()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val component = SingletonComponentImpl(ApplicationContextModule(context))
        val serviceConfig = component.serviceConfigRepositoryProvider.get()
        // refresh runs before configFlow is read, so the phone-auth section comes from the local
        // backend.
        serviceConfig.refresh()
        val phoneAuth = serviceConfig.configFlow.first().phoneAuth
        // The arguments follow the constructor: the user pool region, id, app client id and
        // secret, then the identity pool id and region, and last the WAF URL and domain.
        val cognito = CognitoConfig(
            phoneAuth.userPoolRegion, phoneAuth.userPoolId, phoneAuth.userPoolAppClientId,
            phoneAuth.userPoolAppClientSecret, phoneAuth.identityPoolId, phoneAuth.identityPoolRegion,
            phoneAuth.wafIntegrationUrl, phoneAuth.wafDomainName,
        )
        val acquirer = WafTokenAcquirerImpl(component.configProviderProvider.get(), TokenFetcher.Factory(context))

        acquirer.acquire(cognito)
        acquirer.acquire(cognito)

        // Tokens are keyed by client address, and the loopback address is the only one the test
        // uses.
        assertEquals(setOf("127.0.0.1"), backend.waf.tokens.keys)
        // Counting requests by path shows that the second acquire did not call the token server
        // again.
        assertEquals(1, backend.received.count { it.path == "waf/verify" })
    }
}

/*
 * Fetches a WAF token once per instance, before Cognito auth traffic uses it. An AtomicBoolean
 * makes only the first call do the work, unless provider setup fails. A customer flag can disable
 * the step, and it also does nothing unless the config has both an integration URL and a domain
 * name. Failures are only logged; the token itself is not returned or stored here.
 */
package auth.flow2

import app.onboarding.flow.CognitoConfig
import customer.flags.CustomerFlags
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger
import app.config.SettingsReader
import waf.TokenProviderFactory
import waf.TokenResult

class WafTokenAcquirerImpl(
    private val configProvider: SettingsReader,
    private val wafTokenClientFactory: TokenProviderFactory,
) : WafTokenAcquirer {
    /**
     * Set on first entry and reset only when creating the provider throws, which lets a later call
     * retry.
     */
    private val started = AtomicBoolean(false)

    override suspend fun acquire(config: CognitoConfig) {
        val wafDisabled = CustomerFlags.phoneAuthWafDisabled

        // getAndSet makes the check and the claim one atomic step, so concurrent callers cannot
        // both proceed.
        if (!started.getAndSet(true)) {
            // Check flag and acquire if not disabled
            if (configProvider.readValue(wafDisabled) != true) {
                config.wafIntegrationUrl?.let { wafIntegrationUrl ->

                    config.wafDomainName?.let { wafDomainName ->
                        val wafClient = try {
                            wafTokenClientFactory.create(wafIntegrationUrl, wafDomainName)
                        } catch (error: Throwable) {
                            Logger.error(error, "AuthFlow - Error setting up WAFTokenProvider")
                            started.set(false)
                            return
                        }

                        // A token error is only logged and does not reset started, so no retry
                        // follows a failed fetch.
                        when (val result = wafClient.fetchToken()) {
                            is TokenResult.Error -> Logger.warn("AuthFlow - Error acquiring WAF token: ${result.description}")

                            is TokenResult.Success -> {
                                Logger.info("AuthFlow - Acquired WAF token successfully")
                            }
                        }
                    }
                }
            }
        }
    }
}

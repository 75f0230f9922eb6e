/*
 * Wraps a WAF token provider so that a token can be awaited from a coroutine. fetchToken suspends
 * until the provider's ready callback resumes it through TokenCallback. The nested factory builds
 * the provider from an integration URL, a domain name and an Android context.
 */
package waf

import android.content.Context
import com.amazonaws.waf.mobilesdk.token.WAFConfiguration
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider
import kotlin.coroutines.suspendCoroutine

class TokenFetcher(
  private val provider: WAFTokenProvider,
) {

  suspend fun fetchToken(): TokenResult = suspendCoroutine { continuation ->
    provider.onTokenReady(TokenCallback(continuation))
  }

  class Factory(private val context: Context) : TokenProviderFactory {

    override fun create(integrationUrl: String, domainName: String): TokenFetcher {
      val configuration = WAFConfiguration.builder()
        .applicationIntegrationURL(integrationUrl)
        .domainName(domainName)
        .build()

      val provider = WAFTokenProvider(context, configuration)

      return TokenFetcher(provider)
    }
  }
}

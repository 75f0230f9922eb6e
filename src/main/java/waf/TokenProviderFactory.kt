/*
 * Creates a token fetcher for a given integration URL and domain.
 */
package waf

interface TokenProviderFactory {

  fun create(integrationUrl: String, domainName: String): TokenFetcher
}

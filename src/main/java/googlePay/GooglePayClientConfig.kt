/*
 * Holds the Google Pay environment name, which defaults to production.
 */
package googlePay

data class GooglePayClientConfig(val environment: String = "ENVIRONMENT_PRODUCTION")

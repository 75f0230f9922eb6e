/*
 * Pairs two consent inputs with PromptState, the result type: a marketing or terms prompt carrying
 * the latest version, or Idle.
 */
package app.consent.prompt

import app.customer.CustomerConsentRepository

class ConsentPromptPolicy(
  val customerConsentRepository: CustomerConsentRepository,
  val shouldReRequestMarketingPermissions: ConsentDependencies,
) {

  sealed class PromptState {
    data class ShowMarketingPermission(val latestMarketingPermissionsVersion: Int) : PromptState()

    data class ShowTermsAndConditions(val latestTermsAndConditionsVersion: Int) : PromptState()

    data object Idle : PromptState()
  }
}

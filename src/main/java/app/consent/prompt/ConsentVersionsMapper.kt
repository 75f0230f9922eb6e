/*
 * Maps optional consent versions to a PromptState for an RxJava pipeline. An empty Optional yields
 * Idle. Otherwise terms and conditions are checked first and win over marketing. Marketing is
 * prompted only when the policy's repository reports no consent, and the customer has either not
 * accepted the latest version or is due to be asked again.
 */
package app.consent.prompt

import app.compose.runtime.DateTimeUtils
import app.util3.Optional
import customer.flags.CustomerFlags
import io.jallalio.neptune.feature.customer.client.model.CustomerConsentVersions
import java.util.concurrent.TimeUnit
import logging.Logger
import io.reactivex.rxjava3.functions.Function

class ConsentVersionsMapper(val promptPolicy: ConsentPromptPolicy) :
  Function<Optional<CustomerConsentVersions>, ConsentPromptPolicy.PromptState> {
  override fun apply(optional: Optional<CustomerConsentVersions>): ConsentPromptPolicy.PromptState {
    val consentVersions = optional.value ?: return ConsentPromptPolicy.PromptState.Idle

    val latestTermsAndConditionsVersion =
      consentVersions.latestVersionTermsAndConditions.version.toInt()
    val acceptedTermsAndConditionsVersion =
      consentVersions.termsAndConditions?.version?.toInt()
    val latestMarketingPermissionsVersion =
      consentVersions.latestVersionMarketingPermissions.version.toInt()
    val acceptedMarketingPermissionsVersion =
      consentVersions.marketingPermissions?.acceptedVersion?.toInt()

    // Evaluated before the when, so the repositories and settings are read even when the terms
    // prompt is returned.
    val needsMarketingPermission = run {
      // Example: latest 3 with accepted 3 gives true; latest 4 with accepted 3, or with accepted
      // null, gives false.
      val alreadyAccepted =
        acceptedMarketingPermissionsVersion != null &&
          latestMarketingPermissionsVersion <= acceptedMarketingPermissionsVersion
      val hasConsent = promptPolicy.shouldReRequestMarketingPermissions.run {
        // Ask again when nothing is enabled and the waiting period since the last request is over
        val wasReRequested =
          customerConsentRepository.getMarketingPermissions2()?.let { permissions ->
            val marketingPermissionsRequestAgainAfterDays: Long =
              configProvider.run {
                readValue(CustomerFlags.marketingPermissionsRequestAgainAfterDays)
              }
            val lastRequestPlusGracePeriod =
              DateTimeUtils.plus(
                permissions.lastRequestForMarketingPermissionDate,
                marketingPermissionsRequestAgainAfterDays,
                TimeUnit.DAYS
              )
            val today = dateProvider.getDate()

            // Example: nothing enabled, last request 40 days ago and a setting of 30 gives true,
            // so an accepted version no longer suffices.
            !permissions.isAnyEnabled() && today.after(lastRequestPlusGracePeriod)
          } ?: false
        // Consent from the policy's own repository short-circuits everything else.
        promptPolicy.customerConsentRepository.hasMarketingConsent() ||
          (alreadyAccepted && !wasReRequested)
      }
      !hasConsent
    }

    return when {

      // A missing accepted version counts as never accepted.
      acceptedTermsAndConditionsVersion == null ||
        latestTermsAndConditionsVersion > acceptedTermsAndConditionsVersion -> {
        Logger.instance.log(
          "User has to accept T&C $latestTermsAndConditionsVersion as last accepted was $acceptedTermsAndConditionsVersion"
        )
        ConsentPromptPolicy.PromptState.ShowTermsAndConditions(latestTermsAndConditionsVersion)
      }
      needsMarketingPermission -> {
        Logger.instance.log(
          "User has to accept Marketing Permissions $latestMarketingPermissionsVersion as last accepted was $acceptedMarketingPermissionsVersion"
        )
        ConsentPromptPolicy.PromptState.ShowMarketingPermission(latestMarketingPermissionsVersion)
      }
      else -> ConsentPromptPolicy.PromptState.Idle
    }
  }
}

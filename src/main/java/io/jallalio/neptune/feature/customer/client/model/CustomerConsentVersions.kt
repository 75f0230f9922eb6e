/*
 * Holds the latest terms, privacy and marketing consent versions, plus terms and marketing values
 * that are null when absent.
 */
package io.jallalio.neptune.feature.customer.client.model

data class CustomerConsentVersions(
    val latestVersionTermsAndConditions: LatestVersionTermsAndConditions,
    val latestVersionPrivacyPolicy: LatestVersionPrivacyPolicy,
    val latestVersionMarketingPermissions: LatestVersionMarketingPermissions,
    val termsAndConditions: TermsAndConditions?,
    val marketingPermissions: MarketingPermissions?,
)

/*
 * Converts the server's consent-version payload into FetchCustomerConsentVersionsResult.Success.
 * It builds one latest-version entry each for terms and conditions, privacy policy and marketing
 * permissions, and adds the optional full documents.
 */
package app.customer2

import app.compose.runtime.DateConverter
import app.customer.mapping.toMarketingPermissions
import app.customer.mapping.toTermsAndConditions
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import io.jallalio.neptune.feature.customer.client.model.LatestVersionMarketingPermissions
import io.jallalio.neptune.feature.customer.client.model.LatestVersionPrivacyPolicy
import io.jallalio.neptune.feature.customer.client.model.LatestVersionTermsAndConditions
import io.jallalio.protos.customer.http.v2.CustomerConsentVersions
import io.reactivex.rxjava3.functions.Function

object ConsentVersionsMapper : Function<CustomerConsentVersions, FetchCustomerConsentVersionsResult> {
    // Empty version strings are reported as "0"
    override fun apply(versions: CustomerConsentVersions): FetchCustomerConsentVersionsResult {
        // Each latest-version block must be present: the !! throws NullPointerException otherwise,
        // and RxJava's map turns that into an error. A version of "" becomes "0" while "4" stays
        // "4". A null creationDate stays null instead of reaching DateConverter.
        val latestVersionTermsAndConditions = LatestVersionTermsAndConditions(
            version = versions.latestVersionTermsAndConditions!!.version
                .takeIf { it.isNotEmpty() } ?: "0",
            creationDate = versions.latestVersionTermsAndConditions!!.creationDate
                ?.let { DateConverter.toDate(it) }
        )

        // Same rules as the terms block: the block is required, an empty version becomes "0", and
        // an absent date stays null.
        val latestVersionPrivacyPolicy = LatestVersionPrivacyPolicy(
            version = versions.latestVersionPrivacyPolicy!!.version
                .takeIf { it.isNotEmpty() } ?: "0",
            creationDate = versions.latestVersionPrivacyPolicy!!.creationDate
                ?.let { DateConverter.toDate(it) }
        )

        // Same handling again; the three blocks are checked independently, so any one missing
        // block fails the whole mapping.
        val latestVersionMarketingPermissions = LatestVersionMarketingPermissions(
            version = versions.latestVersionMarketingPermissions!!.version
                .takeIf { it.isNotEmpty() } ?: "0",
            creationDate = versions.latestVersionMarketingPermissions!!.creationDate
                ?.let { DateConverter.toDate(it) }
        )

        // The client CustomerConsentVersions is written fully qualified because the proto type of
        // that simple name is imported. Full documents are optional: a null termsAndConditions or
        // marketingPermissions is passed on as null.
        return FetchCustomerConsentVersionsResult.Success(
            io.jallalio.neptune.feature.customer.client.model.CustomerConsentVersions(
                latestVersionTermsAndConditions = latestVersionTermsAndConditions,
                latestVersionPrivacyPolicy = latestVersionPrivacyPolicy,
                latestVersionMarketingPermissions = latestVersionMarketingPermissions,
                termsAndConditions = versions.termsAndConditions?.toTermsAndConditions(),
                marketingPermissions = versions.marketingPermissions?.toMarketingPermissions()
            )
        )
    }
}

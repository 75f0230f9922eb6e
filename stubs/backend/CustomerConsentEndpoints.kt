/*
 * Local backend stand-in (see LocalBackend): the consent calls of `app/customer2/CustomerApi`.
 * `GET profile/consentVersions` answers the latest versions held here (a test sets
 * them) with the terms version and marketing permissions the app last sent (or a test set);
 * `PUT profile/confirmTermsAndConditions` keeps the confirmed version with the time of the call;
 * `PUT profile/updateMarketingPermissions` keeps the permissions as sent, modified at the time of
 * the call.
 */
package backend

import io.jallalio.protos.customer.http.v2.ConfirmTermsAndConditionsRequest
import io.jallalio.protos.customer.http.v2.CustomerConsentVersions
import io.jallalio.protos.customer.http.v2.LatestVersionMarketingPermissions
import io.jallalio.protos.customer.http.v2.LatestVersionPrivacyPolicy
import io.jallalio.protos.customer.http.v2.LatestVersionTermsAndConditions
import io.jallalio.protos.customer.http.v2.MarketingPermissions
import io.jallalio.protos.customer.http.v2.MarketingPermissionsResponse
import io.jallalio.protos.customer.http.v2.TermsAndConditions
import io.jallalio.protos.customer.http.v2.TermsAndConditionsResponse
import io.jallalio.protos.customer.http.v2.UpdateMarketingPermissionsRequest
import java.time.Instant

/**
 * Registers three routes on the given backend when built, and they share the volatile fields. A
 * terms confirmation or marketing update replaces the whole held object, and the next
 * consentVersions call returns it. No route changes the latest versions. Every answer uses the
 * vendor v2 protobuf content type.
 */
class CustomerConsentEndpoints(backend: LocalBackend) {

    @Volatile var latestTermsVersion = "1"
    @Volatile var latestPrivacyPolicyVersion = "1"
    @Volatile var latestMarketingVersion = "1"

    @Volatile var termsAndConditions: TermsAndConditions? = null
    @Volatile var marketingPermissions: MarketingPermissions? = null

    init {
        backend.route("GET", "profile/consentVersions") {
            LocalBackend.Response.proto(
                CustomerConsentVersions(
                    latestVersionTermsAndConditions = LatestVersionTermsAndConditions(version = latestTermsVersion),
                    latestVersionPrivacyPolicy = LatestVersionPrivacyPolicy(version = latestPrivacyPolicyVersion),
                    latestVersionMarketingPermissions = LatestVersionMarketingPermissions(version = latestMarketingVersion),
                    termsAndConditions = termsAndConditions,
                    marketingPermissions = marketingPermissions,
                ),
                CONTENT_TYPE,
            )
        }
        backend.route("PUT", "profile/confirmTermsAndConditions") { request ->
            val confirmed = request.decode(ConfirmTermsAndConditionsRequest.ADAPTER)
            val terms = TermsAndConditions(version = confirmed.version, confirmationDate = Instant.now())
            termsAndConditions = terms
            LocalBackend.Response.proto(TermsAndConditionsResponse(termsAndConditions = terms), CONTENT_TYPE)
        }
        backend.route("PUT", "profile/updateMarketingPermissions") { request ->
            val update = request.decode(UpdateMarketingPermissionsRequest.ADAPTER)
            val permissions = MarketingPermissions(
                email = update.email,
                pushNotification = update.pushNotification,
                textMessage = update.textMessage,
                advertisement = update.advertisement,
                version = update.version,
                lastModifiedDate = Instant.now(),
                lastRequestForMarketingPermissionDate = update.lastRequestForMarketingPermissionDate,
            )
            marketingPermissions = permissions
            LocalBackend.Response.proto(MarketingPermissionsResponse(marketingPermissions = permissions), CONTENT_TYPE)
        }
    }

    private companion object {
        const val CONTENT_TYPE = "application/vnd.vendor.v2+x-protobuf"
    }
}

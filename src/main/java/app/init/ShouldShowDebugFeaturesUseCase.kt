package app.init

import customer.profile.CustomerProfileHolder
import customer.profile.EmailVerifiedFlow
import app.features2.FeaturePermissions
import io.jallalio.neptune.contract.model.AppEnvironment
import io.jallalio.neptune.contract.model.VersionConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/**
 * Should show debug features use case class
 *
 * @property versionConfig (config to stores values related to versioning)
 * @property hasCustomerValidEmailForDebugFeatures (stores customer's profile related information)
 * @property customerFeatureAllowlistRepository (stores values related to feature permissions of customer)
 */
class ShouldShowDebugFeaturesUseCase(
    private val versionConfig: VersionConfig,
    private val hasCustomerValidEmailForDebugFeatures: CustomerProfileHolder,
    private val customerFeatureAllowlistRepository: FeaturePermissions
) {
    fun shouldShowDebugFeatures(): Flow<Boolean> {
        // Debug builds always show debug features and never read the profile or the allowlist.
        return if (versionConfig.appEnvironment == AppEnvironment.Dbg) {
            flowOf(true)
        } else {
            val hasValidEmail = EmailVerifiedFlow(
                hasCustomerValidEmailForDebugFeatures.customerProfileRepository.getProfileCache()
            )
            val hasAllowList = customerFeatureAllowlistRepository.observeFeatureEnabled()

            // Either an eligible email or an allowlist entry is enough; both must be false to hide
            // debug features.
            combine(hasValidEmail, hasAllowList) { isEmailEligible: Boolean, canSeeFd: Boolean ->
                (isEmailEligible || canSeeFd)
            }
        }
    }
}

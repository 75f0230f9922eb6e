package app.init

import customer.profile.CustomerProfileHolder
import customer.profile.EmailVerifiedFlow
import app.features2.FeaturePermissions
import io.jallalio.neptune.contract.model.AppEnvironment
import io.jallalio.neptune.contract.model.VersionConfig
import uj0.f_2
import uj0.i_2
import uj0.t0_2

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
    fun shouldShowDebugFeatures(): f_2<Boolean> {
        // Debug builds always show debug features and never read the profile or the allowlist.
        return if (versionConfig.appEnvironment == AppEnvironment.Dbg) {
            i_2(true)
        } else {
            val hasValidEmail = EmailVerifiedFlow(
                hasCustomerValidEmailForDebugFeatures.customerProfileRepository.observeProfile()
            )
            val hasAllowList = customerFeatureAllowlistRepository.observeFeatureEnabled()

            // Either an eligible email or an allowlist entry is enough; both must be false to hide
            // debug features.
            t0_2(hasValidEmail, hasAllowList) { isEmailEligible: Boolean, canSeeFd: Boolean ->
                (isEmailEligible || canSeeFd)
            }
        }
    }
}

package app.auth.flow2

import android.content.Context
import com.amplifyframework.rx.RxAuthCategoryBehavior
import flow.CoordinateLookup
import auth.flow.PhoneConfigHolder
import io.jallalio.neptune.contract.model.InstallationId
import io.jallalio.neptune.contract.model.VersionConfig

/**
 * Dependencies shared by the AuthFlow handlers
 */
class AuthFlowContext(
    val installationId: InstallationId,
    val rxAuthCategoryBehavior: RxAuthCategoryBehavior,
    val isTestPhoneNumber: CoordinateLookup,
    val isPhoneNumberFromSupportedCountry: PhoneConfigHolder,
    val context: Context,
    val versionConfig: VersionConfig,
)

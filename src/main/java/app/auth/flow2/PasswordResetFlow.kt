/*
 * Starts a password reset for a validated phone number and reports it as a
 * ResendVerificationCodeResult. The request carries client metadata: the installation id, the
 * current locale's language and a user agent built from the version config.
 * ResetPasswordResultHandler maps the answer, and ResetPasswordErrorHandler turns failures into
 * result values.
 */
package app.auth.flow2

import android.content.Context
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthResetPasswordOptions
import com.amplifyframework.rx.RxAuthCategoryBehavior
import io.jallalio.neptune.contract.model.InstallationId
import io.jallalio.neptune.contract.model.VersionConfig
import io.jallalio.neptune.feature.authentication.client.amplify.model.ClientMetadata
import io.jallalio.neptune.feature.authentication.client.amplify.model.ResendVerificationCodeResult
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import app.locale.LocaleUtils
import network.useragent.UserAgents
import io.reactivex.rxjava3.core.Single

class PasswordResetFlow(
    val context: Context,
    val authCategory: RxAuthCategoryBehavior,
    val installationId: InstallationId,
    val versionConfig: VersionConfig
) {

    fun resetPassword(number: ValidPhoneNumber): Single<ResendVerificationCodeResult> {
            val phoneNumber = number.phoneNumber
            // The metadata is built when resetPassword is called, so the locale sent is the one in
            // effect at that moment.
            val options = AWSCognitoAuthResetPasswordOptions.builder().metadata(
                ClientMetadata(
                    installationId.value,
                    LocaleUtils.getCurrentLocale(context).language,
                    UserAgents.buildUserAgent(versionConfig)
                )
            ).build()

        // Because of onErrorReturn, the returned Single emits a result instead of failing when the
        // reset call errors.
        return authCategory
            .resetPassword(phoneNumber, options)
            .map(ResetPasswordResultHandler)
            .onErrorReturn(ResetPasswordErrorHandler())
    }
}

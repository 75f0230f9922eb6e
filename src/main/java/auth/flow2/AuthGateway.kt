/*
 * Declares the authentication operations the app uses: phone-number sign-in, confirming and
 * resending the code, clearing stored credentials, reading the stored phone number state,
 * refreshing tokens and getting the client behind Amplify. It also inherits the AuthSession and
 * ItemSource members.
 */
package auth.flow2

import com.amazonaws.mobile.client.AWSMobileClient
import app.source.ItemSource
import app.util3.Optional
import io.jallalio.neptune.feature.authentication.client.amplify.model.PhoneNumberState
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.auth3.AuthSession

interface AuthGateway : AuthSession, ItemSource {
    fun signInWithPhone(phoneNumber: ValidPhoneNumber): Single<*>
    fun confirmSignIn(verificationCode: String): Single<*>
    fun resendCode(): Single<*>
    fun clearCredentials(): Completable
    fun watchPhoneNumberState(): Single<Optional<PhoneNumberState>>
    fun refreshTokens(): Completable
    fun getEscapeHatchClient(identityId: String): AWSMobileClient
}

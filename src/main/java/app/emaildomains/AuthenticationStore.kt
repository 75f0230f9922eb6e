/*
 * Contract for persisting authentication state (verification type, phone number state, user data
 * and a session marker) as deferred Rx work, where each load emits an Optional so that an absent
 * value arrives as a result rather than an error.
 */
package app.emaildomains

import io.jallalio.neptune.feature.authentication.client.amplify.model.PhoneNumberState
import io.jallalio.neptune.feature.authentication.client.amplify.model.VerificationType
import io.jallalio.neptune.feature.authentication.model.UserData
import app.util3.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface AuthenticationStore {
    fun loadVerificationType(): Single<Optional<VerificationType>>

    fun savePhoneNumberState(phoneNumberState: PhoneNumberState): Completable

    fun saveVerificationType(verificationType: VerificationType): Completable

    fun saveUserData(userData: UserData): Completable

    fun clearVerificationType(): Completable

    fun clearPhoneNumberState(): Completable

    fun loadUserData(): Single<Optional<UserData>>

    fun loadPhoneNumberState(): Single<Optional<PhoneNumberState>>

    fun clearUserData(): Completable

    /**
     * Takes no argument, so what gets recorded is decided entirely by the implementation.
     */
    fun saveSession(): Completable
}

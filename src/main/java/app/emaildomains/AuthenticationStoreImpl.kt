/*
 * Persists authentication state in shared preferences as JSON, one key per kind of value, and
 * wraps each operation in a Completable or Single that does its work only when subscribed. Every
 * save and clear runs inside the lock field. The user-data and verification-type loaders take the
 * same lock through their owner reference, so reads and writes on these keys do not interleave.
 */
package app.emaildomains

import app.preferences.CommonPreferences
import callbacks.PhoneNumberStateLoader
import io.jallalio.neptune.feature.authentication.client.amplify.model.PhoneNumberState
import io.jallalio.neptune.feature.authentication.client.amplify.model.VerificationType
import io.jallalio.neptune.feature.authentication.model.UserData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import navigation3.AuthenticationStateKeys
import logging.Logger
import app.util3.Optional
import mapping.AddressMapper

internal class AuthenticationStoreImpl(
    internal val appPreferences: CommonPreferences,
    internal val mapper: AddressMapper
) : AuthenticationStore {

    /**
     * Shared monitor, internal so the loader classes can synchronize on it; a fresh object per
     * call would let a load run in the middle of a save.
     */
    internal val lock = Object()

    /**
     * Reading is delegated to VerificationTypeLoader, whose subscribe runs once per subscriber, so
     * each subscription reads preferences afresh.
     */
    override fun loadVerificationType(): Single<Optional<VerificationType>> = Single.create(VerificationTypeLoader(this))
    /**
     * Serializes with the mapper and overwrites whatever was stored under the key; nothing runs
     * until the Completable is subscribed.
     */
    override fun savePhoneNumberState(phoneNumberState: PhoneNumberState): Completable = Completable.fromCallable {
        synchronized(lock) {
            val jsonData = mapper.toJson(phoneNumberState)
            appPreferences.putString(AuthenticationStateKeys.PHONE_NUMBER_STATE_KEY, jsonData)
            Logger.debug("Saved $phoneNumberState")
        }
    }

    override fun saveVerificationType(verificationType: VerificationType): Completable = Completable.fromCallable {
        synchronized(lock) {
            val jsonData = mapper.toJson(verificationType)
            appPreferences.putString(AuthenticationStateKeys.VERIFICATION_TYPE_KEY, jsonData)
            Logger.debug("Saved verificationType: $verificationType")
        }
    }

    override fun saveUserData(userData: UserData): Completable = Completable.fromCallable {
        synchronized(lock) {
            val jsonData = mapper.toJson(userData)
            appPreferences.putString(AuthenticationStateKeys.USER_DATA_KEY, jsonData)
            Logger.debug("Saved verificationType: $userData")
        }
    }

    override fun clearVerificationType(): Completable = Completable.fromCallable {
        synchronized(lock) {
            // Removes only this key and leaves the other stored values in place; every clear
            // passes false as the second argument.
            appPreferences.remove(AuthenticationStateKeys.VERIFICATION_TYPE_KEY, false)
            Logger.debug("Cleared verificationType")
        }
    }

    override fun clearPhoneNumberState(): Completable = Completable.fromCallable {
        synchronized(lock) {
            appPreferences.remove(AuthenticationStateKeys.PHONE_NUMBER_STATE_KEY, false)
            Logger.debug("Cleared phone number state")
        }
    }

    override fun loadUserData(): Single<Optional<UserData>> = Single.create(UserDataLoader(this))

    /**
     * The loader is handed this store itself rather than its individual fields.
     */
    override fun loadPhoneNumberState(): Single<Optional<PhoneNumberState>> = Single.create(PhoneNumberStateLoader(this))

    override fun clearUserData(): Completable = Completable.fromCallable {
        synchronized(lock) {
            appPreferences.remove(AuthenticationStateKeys.USER_DATA_KEY, false)
            Logger.debug("Cleared userData")
        }
    }

    /**
     * Keeps the time the signed-in session was last settled (after a token refresh round), under
     * its own key.
     */
    override fun saveSession(): Completable = Completable.fromCallable {
        synchronized(lock) {
            // Stores the epoch milliseconds as a decimal string, so 1700000000000 becomes
            // "1700000000000"; a later call overwrites the earlier value.
            appPreferences.putString(AuthenticationStateKeys.SESSION_KEY, System.currentTimeMillis().toString())
            Logger.debug("Saved session")
        }
    }
}

/*
 * Loads the stored phone number state as a single Optional on subscribe. The JSON kept in the app
 * preferences under the phone number key is parsed by the store's mapper into a PhoneNumberState.
 * A missing key, or any exception while reading or parsing, is logged and gives an empty Optional
 * rather than an error.
 */
package callbacks

import app.emaildomains.AuthenticationStoreImpl
import app.money.emitIfActive
import app.util3.Optional
import io.jallalio.neptune.feature.authentication.client.amplify.model.PhoneNumberState
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import logging.Logger
import navigation3.AuthenticationStateKeys

/**
 * Reads the stored phone number state under the store's lock; an absent or unreadable value
 * gives an empty Optional.
 */
internal class PhoneNumberStateLoader(
    private val owner: AuthenticationStoreImpl
) : SingleOnSubscribe<Optional<PhoneNumberState>> {
    override fun subscribe(emitter: SingleEmitter<Optional<PhoneNumberState>>) {
        // Reading under the store's lock keeps this read from interleaving with other store code
        // that synchronizes on the same lock.
        synchronized(owner.lock) {
            try {
                val jsonData = owner.appPreferences.getString(AuthenticationStateKeys.PHONE_NUMBER_STATE_KEY, null)
                if (jsonData != null) {
                    emitter.emitIfActive(Optional(owner.mapper.fromJson(PhoneNumberState::class.java, jsonData)))
                } else {
                    Logger.debug("No PhoneNumberState to load")
                    emitter.emitIfActive(Optional(null))
                }
            } catch (e: Exception) {
                Logger.error(e, "Could not load PhoneNumberState")
                emitter.emitIfActive(Optional(null))
            }
        }
    }
}

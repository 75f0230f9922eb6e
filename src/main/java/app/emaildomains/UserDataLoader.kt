/*
 * Reads stored user data for AuthenticationStoreImpl when a Single is subscribed, holding the
 * store's lock so no save or clear runs meanwhile. A missing key and a JsonProcessingException
 * both yield an empty Optional. Any other exception leaves subscribe, and Single.create passes it
 * to the subscriber as an error.
 */
package app.emaildomains

import com.fasterxml.jackson.core.JsonProcessingException
import io.jallalio.neptune.feature.authentication.model.UserData
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import app.money.emitIfActive
import app.util3.Optional
import navigation3.AuthenticationStateKeys
import logging.Logger

internal class UserDataLoader(
    private val owner: AuthenticationStoreImpl
) : SingleOnSubscribe<Optional<UserData>> {
    override fun subscribe(emitter: SingleEmitter<Optional<UserData>>) {
        synchronized(owner.lock) {
            try {
                // The null default separates an absent key from a stored string.
                val jsonData = owner.appPreferences.getString(AuthenticationStateKeys.USER_DATA_KEY, null)
                if (jsonData != null) {
                    val userData = owner.mapper.fromJson(UserData::class.java, jsonData)
                    emitter.emitIfActive(Optional(userData))
                } else {
                    Logger.debug("No userData to load")
                    emitter.emitIfActive(Optional(null))
                }
            } catch (e: JsonProcessingException) {
                Logger.error(e, "Could not load userData")
                emitter.emitIfActive(Optional(null))
            }
        }
    }
}

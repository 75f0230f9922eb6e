/*
 * Reads the stored verification type for AuthenticationStoreImpl on subscription, under the
 * store's lock. Unlike the user-data loader, it catches every Exception, so a failure while
 * reading preferences or while mapping also produces an empty Optional instead of an error.
 */
package app.emaildomains

import io.jallalio.neptune.feature.authentication.client.amplify.model.VerificationType
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import app.money.emitIfActive
import app.util3.Optional
import navigation3.AuthenticationStateKeys
import logging.Logger

internal class VerificationTypeLoader(
    private val owner: AuthenticationStoreImpl
) : SingleOnSubscribe<Optional<VerificationType>> {
    override fun subscribe(emitter: SingleEmitter<Optional<VerificationType>>) {
        synchronized(owner.lock) {
            try {
                val jsonData = owner.appPreferences.getString(AuthenticationStateKeys.VERIFICATION_TYPE_KEY, null)
                if (jsonData != null) {
                    val verificationType = owner.mapper.fromJson(VerificationType::class.java, jsonData)
                    emitter.emitIfActive(Optional(verificationType))
                } else {
                    Logger.debug("No VerificationType to load")
                    emitter.emitIfActive(Optional(null))
                }
            } catch (e: Exception) {
                Logger.error(e, "Could not load VerificationType")
                emitter.emitIfActive(Optional(null))
            }
        }
    }
}

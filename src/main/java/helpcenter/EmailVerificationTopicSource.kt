/*
 * Emits, once per subscription, the email-verification topic when the flag given at construction
 * is true and an empty Optional otherwise, so callers add that topic to the rotation only when
 * needed.
 */
package helpcenter

import app.money.emitIfActive
import app.util3.Optional
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

internal class EmailVerificationTopicSource(
    private val needsEmailVerification: Boolean,
) : SingleOnSubscribe<Optional<HelpCenterTopicProvider.HelpCenterTopicType>> {
    override fun subscribe(
        emitter: SingleEmitter<Optional<HelpCenterTopicProvider.HelpCenterTopicType>>
    ) {
        if (needsEmailVerification) {
            emitter.emitIfActive(Optional(HelpCenterTopicProvider.HelpCenterTopicType.EmailVerification))
        } else {
            emitter.emitIfActive(Optional(null))
        }
    }
}

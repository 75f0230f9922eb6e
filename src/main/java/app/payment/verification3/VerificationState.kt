/*
 * Models a verification as one of four states, each carrying an untyped state, with Success also
 * holding the reply.
 */
package app.payment.verification3

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationReply

sealed interface VerificationState {
    /**
     * Success and InProgress require a non-null state, while Error and Canceled allow null.
     */
    val state: Any?

    data class Success(override val state: Any, val reply: VerificationReply) : VerificationState

    data class InProgress(override val state: Any) : VerificationState

    data class Error(override val state: Any?) : VerificationState

    data class Canceled(override val state: Any?) : VerificationState
}

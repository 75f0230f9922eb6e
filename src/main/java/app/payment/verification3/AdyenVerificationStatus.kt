package app.payment.verification3

import kotlin.reflect.jvm.jvmName

/**
 * Status of an Adyen verification.
 */
sealed class AdyenVerificationStatus {
    data object AdyenNotInitialized : AdyenVerificationStatus() {
        // Computed once when the object is initialised; the value is not read anywhere.
        private val tag = this::class.jvmName
    }

    /**
     * Canceled and Unknown are data classes, so instances compare equal only when their
     * identityKey matches.
     */
    data class Canceled(val identityKey: String) : AdyenVerificationStatus()

    data class Unknown(val identityKey: String) : AdyenVerificationStatus()
}

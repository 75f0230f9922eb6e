/*
 * Models the three states of a topic's stored message; only LatestMessage carries bytes, so it
 * overrides equality to compare their contents.
 */
package io.jallalio.neptune.shared.pusher.client.http.model

/**
 * Silences the warning about arrays in data classes, since LatestMessage defines its own equals
 * and hashCode.
 */
@Suppress("ArrayInDataClass")
sealed class MessagePayload {
    data object NoMessage : MessagePayload()

    data object MessageUpToDate : MessagePayload()

    data class LatestMessage(
        val data: ByteArray,
    ) : MessagePayload() {
        // Compares the array contents instead of the array reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A value of any other class is never equal, whatever it holds.
            if (javaClass != other?.javaClass) return false
            other as LatestMessage
            if (!data.contentEquals(other.data)) return false
            return true
        }

        /**
         * Hashes the contents so that equal byte arrays give equal hashes, as equals requires.
         */
        override fun hashCode(): Int = data.contentHashCode()

        override fun toString(): String = "LatestMessage(data=${data.size} bytes)"
    }
}

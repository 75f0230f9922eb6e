package io.jallalio.protos

import io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.MessageUpToDate
import io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.NoMessage
import io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.TopicResult
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class WireAdapterRulesTest {
    @Test
    fun defaultValuesEncodeToNoBytes() {
        assertEquals(0, TopicResult().encode().size)
    }

    @Test
    fun roundTripKeepsFieldsAndUnknownFields() {
        val known = TopicResult(namespace = "trip", producer_id = "p1", message_up_to_date = MessageUpToDate())
        // Tag 15 as a varint holding 7: no field of TopicResult has that tag.
        val unknown = byteArrayOf(0x78, 0x07)
        val bytes = known.encode() + unknown
        val decoded = TopicResult.ADAPTER.decode(bytes)
        assertEquals(known.copy(unknownFields = unknown.toByteString()), decoded)
        assertArrayEquals(bytes, decoded.encode())
    }

    @Test(expected = IllegalArgumentException::class)
    fun twoMembersOfOneOneofAreRejected() {
        TopicResult(no_message = NoMessage(), message_up_to_date = MessageUpToDate())
    }
}

/*
 * Wraps a Wire message as an AnyMessage holding its encoded bytes under the given type URL.
 */
package app.proto.any

import com.squareup.wire.AnyMessage
import com.squareup.wire.Message
import okio.ByteString.Companion.toByteString

fun Message<*, *>.packAny(typeUrl: String): AnyMessage = AnyMessage(
    typeUrl,
    encode().toByteString()
)

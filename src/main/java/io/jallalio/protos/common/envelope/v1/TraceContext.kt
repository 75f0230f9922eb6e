/*
 * Holds two proto3 string fields, traceparent (tag 1) and tracestate (tag 2), plus any unknown
 * fields read from the wire, as an immutable Wire message. The companion ADAPTER does all
 * serialization. encodedSize and both encode overloads write a field only when it is non-empty,
 * and decode starts every field at an empty string, so an empty value and an absent field are the
 * same thing on the wire. Tags that decode does not recognise are kept in unknownFields and
 * written back after the known fields, so they survive a decode-then-encode round trip.
 */
package io.jallalio.protos.common.envelope.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding.LENGTH_DELIMITED
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

public class TraceContext(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      label = OMIT_IDENTITY,
  )
  val traceparent: String = "",
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
      label = OMIT_IDENTITY,
  )
  val tracestate: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TraceContext, Nothing>(ADAPTER, unknownFields) {


    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TraceContext) return false
        // Unknown fields take part in equality, so two messages with the same strings but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (traceparent != other.traceparent) return false
        if (tracestate != other.tracestate) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is a cache field inherited from Message, and 0 means not yet computed, so
        // a hash that really is 0 is recomputed on every call. Each field is mixed in with a
        // factor of 37, in the same order that equals compares them.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + traceparent.hashCode()
            result = result * 37 + tracestate.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each string goes through Wire's sanitize helper instead of being inserted raw into the
        // text.
        result += """traceparent=${sanitize(traceparent)}"""
        result += """tracestate=${sanitize(tracestate)}"""
        return result.joinToString(prefix = "TraceContext{", separator = ", ", postfix = "}")
    }

    /**
     * @suppress
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        traceparent: String = this.traceparent,
        tracestate: String = this.tracestate,
        unknownFields: ByteString = this.unknownFields,
    ): TraceContext = TraceContext(traceparent, tracestate, unknownFields)

    public companion object {
    	@JvmField
        public val ADAPTER: ProtoAdapter<TraceContext> = object : ProtoAdapter<TraceContext>(
            LENGTH_DELIMITED, 
            TraceContext::class, 
            "type.googleapis.com/common.envelope.v1.TraceContext", 
            PROTO_3, 
            null, 
            "common/envelope/v1/tracing.proto"
        ) {
            override fun encodedSize(value: TraceContext): Int {
                var size = value.unknownFields.size
                // These conditions must mirror those in both encode overloads, or the length
                // written for this message inside an enclosing one would not match the bytes
                // actually produced.
                if (value.traceparent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.traceparent)
                if (value.tracestate != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tracestate)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TraceContext) {
                if (value.traceparent != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.traceparent)
                if (value.tracestate != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tracestate)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
            // opposite order. The resulting bytes still read tag 1, then tag 2, then unknown
            // fields, the same as the forward writer.
            override fun encode(writer: ReverseProtoWriter, value: TraceContext) {
                writer.writeBytes(value.unknownFields)
                if (value.tracestate != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tracestate)
                if (value.traceparent != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.traceparent)
            }

            override fun decode(reader: ProtoReader): TraceContext {
                var traceparent: String = ""
                var tracestate: String = ""
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message. A repeated tag overwrites the
                    // earlier value, so the last occurrence wins.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> traceparent = ProtoAdapter.STRING.decode(reader)
                        2 -> tracestate = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TraceContext(
                    traceparent = traceparent,
                    tracestate = tracestate,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the preserved unknown bytes are dropped; traceparent and tracestate are kept as
            // they are.
            override fun redact(value: TraceContext): TraceContext = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

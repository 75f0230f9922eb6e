/*
 * Wraps a single proto3 string field, code (tag 1), together with any unknown fields, as an
 * immutable Wire message that its companion ADAPTER serializes. An empty code is never written and
 * decodes back as an empty string, so absent and empty cannot be told apart on the wire. decode
 * collects every tag other than 1 into unknownFields, and both encoders append those bytes after
 * code, so fields from a newer schema pass through unchanged.
 */
package io.jallalio.protos.coupon.app.v2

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

public class AssignCoupon(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      label = OMIT_IDENTITY,
  )
  val code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AssignCoupon, Nothing>(ADAPTER, unknownFields) {


    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AssignCoupon) return false
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        // The value is cached in the inherited hashCode field. Seeding it with unknownFields keeps
        // it consistent with equals, which also compares those bytes.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + code.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """code=${sanitize(code)}"""
        return result.joinToString(prefix = "AssignCoupon{", separator = ", ", postfix = "}")
    }

    /**
     * @suppress
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any argument left out keeps this message's value, and unknownFields is carried over unless
     * it is replaced.
     */
    public fun copy(
        code: String = this.code,
        unknownFields: ByteString = this.unknownFields,
    ): AssignCoupon = AssignCoupon(code, unknownFields)

    public companion object {
    	@JvmField
        public val ADAPTER: ProtoAdapter<AssignCoupon> = object : ProtoAdapter<AssignCoupon>(
            LENGTH_DELIMITED, 
            AssignCoupon::class, 
            "type.googleapis.com/coupon.app.v2.AssignCoupon", 
            PROTO_3, 
            null, 
            "coupon/app/v2/app.proto"
        ) {
            override fun encodedSize(value: AssignCoupon): Int {
                var size = value.unknownFields.size
                // Example: code "AB" costs one key byte, one length byte and two data bytes, so
                // size grows by 4 on top of the unknown bytes.
                if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AssignCoupon) {
                if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so unknown fields are written first here and end up
            // last in the output.
            override fun encode(writer: ReverseProtoWriter, value: AssignCoupon) {
                writer.writeBytes(value.unknownFields)
                if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
            }

            override fun decode(reader: ProtoReader): AssignCoupon {
                var code: String = ""
                val token = reader.beginMessage()
                while (true) {
                    // Any tag other than 1 is copied by readUnknownField into the buffer that
                    // endMessageAndGetUnknownFields returns. A repeated tag 1 keeps only the last
                    // value.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> code = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AssignCoupon(
                    code = code,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction only strips unknown fields; the coupon code itself is left intact.
            override fun redact(value: AssignCoupon): AssignCoupon = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Models a feedback-category error as a proto3 message that pairs a numeric Code in field 1 with a
 * message string in field 2, plus raw bytes for fields the decoder did not recognise. Code and its
 * own ADAPTER map enum constants to and from wire numbers. The outer ADAPTER uses that adapter for
 * field 1 and the string adapter for field 2. encodedSize and both encode paths skip a field that
 * holds its default, CODE_INVALID or an empty string, and decode restores those defaults when a
 * field is absent.
 */
package io.jallalio.protos.customer.telvozo.http.v2

import com.squareup.wire.internal.sanitize
import okio.ByteString
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class FeedbackCategoryError(
    @field:WireField(adapter = "io.jallalio.protos.customer.telvozo.http.v2.FeedbackCategoryError${'$'}Code#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val code: Code = Code.CODE_INVALID,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val message: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FeedbackCategoryError, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeedbackCategoryError) return false
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // The value is cached in the base class field, where zero marks it as not computed, and
        // the fields fold in with a factor of 37 in the same order that equals compares them.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + code.hashCode()
            result = result * 37 + message.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always printed, even at their defaults, and only message goes through
        // sanitize.
        result += """code=$code"""
        result += """message=${sanitize(message)}"""
        return result.joinToString(prefix = "FeedbackCategoryError{", separator = ", ", postfix = "}")
    }

    fun copy(
        code: Code = this.code,
        message: String = this.message,
        unknownFields: ByteString = this.unknownFields
    ): FeedbackCategoryError = FeedbackCategoryError(code, message, unknownFields)

    enum class Code(override val value: Int) :
        WireEnum {
        // Value 0 is the proto3 default: the adapter below names it as the identity value, and an
        // instance holding it encodes no field 1.
        CODE_INVALID(0),

        CODE_GENERAL_ERROR(1);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
                Code::class,
                Syntax.PROTO_3,
                CODE_INVALID
            ) {
                // Delegates to the companion lookup; a null result for an unlisted number makes
                // the enum adapter's decode fail with EnumConstantNotFoundException, which the
                // message decoder catches.
                override fun fromValue(value: Int): Code? = Code.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Code? = when (value) {
                0 -> CODE_INVALID
                1 -> CODE_GENERAL_ERROR
                else -> null
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<FeedbackCategoryError> =
            object : ProtoAdapter<FeedbackCategoryError>(
                FieldEncoding.LENGTH_DELIMITED,
                FeedbackCategoryError::class,
                "type.googleapis.com/customer.telvozo.http.v2.FeedbackCategoryError",
                Syntax.PROTO_3,
                null,
                "customer/telvozo/http/v2/http.proto"
            ) {
                override fun encodedSize(value: FeedbackCategoryError): Int {
                    var size = value.unknownFields.size
                    // The size counts field 1 only when code is not CODE_INVALID and field 2 only
                    // when message is non-empty, matching the checks in both encode methods.
                    if (value.code != Code.CODE_INVALID)
                        size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
                    if (value.message != "")
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: FeedbackCategoryError) {
                    if (value.code != Code.CODE_INVALID)
                        Code.ADAPTER.encodeWithTag(writer, 1, value.code)
                    if (value.message != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                    writer.writeBytes(value.unknownFields)
                }

                // Fields are written back to front, unknown bytes first and code last, because the
                // reverse writer prepends, which gives the same layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: FeedbackCategoryError) {
                    writer.writeBytes(value.unknownFields)
                    if (value.message != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                    if (value.code != Code.CODE_INVALID)
                        Code.ADAPTER.encodeWithTag(writer, 1, value.code)
                }

                override fun decode(reader: ProtoReader): FeedbackCategoryError {
                    var code: Code = Code.CODE_INVALID
                    var message: String = ""
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            // An unrecognised number such as 7 leaves code at CODE_INVALID and
                            // stores 7 as a varint unknown field under tag 1, so encoding the
                            // instance again writes 7 back from unknownFields.
                            1 ->
                                try {
                                    code = Code.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // of field 1 or 2 wins.
                            2 -> message = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return FeedbackCategoryError(
                        code = code,
                        message = message,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }

                // Only unknown fields are dropped, and code and message come through redaction
                // unchanged.
                override fun redact(value: FeedbackCategoryError): FeedbackCategoryError =
                    value.copy(
                        unknownFields = ByteString.EMPTY
                    )
            }
    }
}

/*
 * Carries the error outcome of a trip order as a Code enum plus a free-text message, and ADAPTER
 * converts it to and from the protobuf wire format. Both fields use proto3 identity rules:
 * CODE_INVALID and the empty string are the defaults. They are skipped when encoding, and decode
 * yields them when a field is absent. Code numbers that this enum does not list are not lost on
 * decode; they are kept as unknown varint fields so they survive re-encoding.
 */
package io.jallalio.protos.trip.zalronor.http.v7

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class OrderTripError(
  @field:WireField(
      adapter = "io.jallalio.protos.trip.zalronor.http.v7.OrderTripError${'$'}Code#ADAPTER",
      schemaIndex = 0,
      tag = 1,
      label = WireField.Label.OMIT_IDENTITY
  )
  val code: Code = OrderTripError.Code.CODE_INVALID,
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
      tag = 2,
      label = WireField.Label.OMIT_IDENTITY
  )
  val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OrderTripError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Shouldn't be used in Kotlin"
  )
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields
  ): OrderTripError = OrderTripError(code, message, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderTripError) return false
    // Unknown fields count toward equality. An instance holding an unlisted code number therefore
    // differs from one without it, even though both show CODE_INVALID.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both fields are always printed, even at their defaults, and the message goes through sanitize
   * before it is embedded.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "OrderTripError{", separator = ", ", postfix = "}")
  }

  /**
   * Each constant's value is its number on the wire, and ADAPTER and fromValue map numbers back to
   * constants.
   */
  enum class Code(
    override val value: Int
  ) : WireEnum {
    CODE_INVALID(0),

    CODE_GENERAL_ERROR(1),

    CODE_TRIP_ACTIVE(2),

    CODE_TIMES_ARE_IN_THE_PAST(3),

    CODE_KILL_SWITCH_ACTIVE(4),

    CODE_PREBOOKING_PICKUP_TIME_IS_TOO_EARLY(5);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class, 
        PROTO_3, 
        CODE_INVALID
      ) {
        // Returning null here makes the adapter throw EnumConstantNotFoundException, which decode
        // below catches.
        override fun fromValue(value: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Code? = when (value) {
        0 -> CODE_INVALID
        1 -> CODE_GENERAL_ERROR
        2 -> CODE_TRIP_ACTIVE
        3 -> CODE_TIMES_ARE_IN_THE_PAST
        4 -> CODE_KILL_SWITCH_ACTIVE
        5 -> CODE_PREBOOKING_PICKUP_TIME_IS_TOO_EARLY
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrderTripError> = object : ProtoAdapter<OrderTripError>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderTripError::class, 
      "type.googleapis.com/trip.zalronor.http.v7.OrderTripError", 
      PROTO_3, 
      null, 
      "trip/zalronor/http/v7/http.proto"
    ) {
      override fun encodedSize(value: OrderTripError): Int {
        var size = value.unknownFields.size
        // Example: code CODE_TRIP_ACTIVE, an empty message and no unknown bytes give 2, which is
        // one key byte for tag 1 and one varint byte for the value 2. Adding the message "abc"
        // adds 5 more: a key byte, a length byte and three bytes of text.
        if (value.code != OrderTripError.Code.CODE_INVALID) size += OrderTripError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OrderTripError) {
        if (value.code != OrderTripError.Code.CODE_INVALID) OrderTripError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written back to front so that the reverse writer produces the same byte order
      // as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: OrderTripError) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != OrderTripError.Code.CODE_INVALID) OrderTripError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): OrderTripError {
        var code: OrderTripError.Code = OrderTripError.Code.CODE_INVALID
        var message: String = ""
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            // An unlisted number such as 9 leaves code unchanged and is stored as an unknown
            // varint field under tag 1, so it is written back out on encode.
            1 -> try {
              code =
                  OrderTripError.Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return OrderTripError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and code and message are kept as they are.
      override fun redact(value: OrderTripError): OrderTripError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

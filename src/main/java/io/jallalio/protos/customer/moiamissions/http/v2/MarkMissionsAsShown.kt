/*
 * A proto3 message that carries a repeated string of mission ids plus unknown-field bytes. The
 * constructor stores the list through immutableCopyOf, copy rebuilds it with changes, and the
 * companion ADAPTER handles sizing, encoding in both directions, decoding and redaction. A new
 * field must be added to equals, hashCode, toString and the adapter.
 */
package io.jallalio.protos.customer.moiamissions.http.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

public class MarkMissionsAsShown(
  mission_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MarkMissionsAsShown, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "missionIds",
    schemaIndex = 0,
  )
  /**
   * Order and duplicates are kept as given, and the default empty list encodes to no bytes.
   */
  public val mission_ids: List<String> = immutableCopyOf("mission_ids", mission_ids)

  public fun copy(mission_ids: List<String> = this.mission_ids, unknownFields: ByteString =
      this.unknownFields): MarkMissionsAsShown = MarkMissionsAsShown(mission_ids, unknownFields)

  /**
   * List equality depends on order, so the same ids in a different order make two messages
   * unequal, as do differing unknown bytes.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MarkMissionsAsShown) return false
    if (unknownFields != other.unknownFields) return false
    if (mission_ids != other.mission_ids) return false
    return true
  }

  /**
   * This follows the same caching rule as other messages: 0 in the inherited field means not yet
   * computed.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + mission_ids.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The ids go through sanitize before printing, and an empty list prints just
   * MarkMissionsAsShown{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (mission_ids.isNotEmpty()) result += """mission_ids=${sanitize(mission_ids)}"""
    return result.joinToString(prefix = "MarkMissionsAsShown{", separator = ", ", postfix = "}")
  }

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MarkMissionsAsShown> = object :
        ProtoAdapter<MarkMissionsAsShown>(
      FieldEncoding.LENGTH_DELIMITED, 
      MarkMissionsAsShown::class, 
      "type.googleapis.com/customer.moiamissions.http.v2.MarkMissionsAsShown", 
      PROTO_3, 
      null, 
      "customer/moiamissions/http/v2/http.proto"
    ) {
      // Strings are not packed, so each id costs its own key byte, a length varint and its UTF-8
      // bytes; for ["a", "bc"] that is 3 + 4 = 7 bytes.
      public override fun encodedSize(`value`: MarkMissionsAsShown): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.mission_ids)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MarkMissionsAsShown): Unit {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.mission_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes go first here because the reverse writer fills from the end, which
      // leaves them after the ids, as in the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: MarkMissionsAsShown): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.mission_ids)
      }

      // Each tag 1 appends one id, so repeated ids survive in wire order.
      public override fun decode(reader: ProtoReader): MarkMissionsAsShown {
        var mission_ids: MutableList<String> = mutableListOf()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> mission_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MarkMissionsAsShown(
          mission_ids = mission_ids,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the ids are kept as they are.
      public override fun redact(`value`: MarkMissionsAsShown): MarkMissionsAsShown =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

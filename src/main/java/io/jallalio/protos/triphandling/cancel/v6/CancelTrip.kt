/*
 * Holds a single proto3 message that names a trip by its identifier, together with the adapter
 * that reads and writes it on the wire. An empty trip_id is never encoded, so a default message
 * with no unknown fields encodes to zero bytes and decodes back to an equal value. Tags other than
 * 1 survive a decode and re-encode round trip as unknown bytes, and they take part in equality and
 * hashing.
 */
package io.jallalio.protos.triphandling.cancel.v6

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField


import kotlin.DeprecationLevel

import okio.ByteString

class CancelTrip(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tripId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val trip_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CancelTrip, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality covers both trip_id and the preserved unknown bytes, in that order of cost: unknown
   * bytes are compared first.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelTrip) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_id != other.trip_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where zero means not yet computed, so a
   * hash that truly equals 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + trip_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // trip_id is printed even when empty, after passing through sanitize.
    result += """trip_id=${sanitize(trip_id)}"""
    return result.joinToString(prefix = "CancelTrip{", separator = ", ", postfix = "}")
  }

  fun copy(trip_id: String = this.trip_id, unknownFields: ByteString = this.unknownFields):
      CancelTrip = CancelTrip(trip_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CancelTrip> = object : ProtoAdapter<CancelTrip>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancelTrip::class, 
      "type.googleapis.com/tripexecution.triphandling.cancel.v6.CancelTrip", 
      PROTO_3, 
      null, 
      "tripexecution/triphandling/cancel/v6/cancel.proto"
    ) {
      // Example: trip_id "t1" gives one key byte for tag 1, one length byte and two content bytes,
      // so 4 bytes plus any unknown bytes.
      public override fun encodedSize(`value`: CancelTrip): Int {
        var size = value.unknownFields.size
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CancelTrip) {
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer prepends. This places them
      // after field 1 in the final output, matching the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CancelTrip) {
        writer.writeBytes(value.unknownFields)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      public override fun decode(reader: ProtoReader): CancelTrip {
        var trip_id: String = ""
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // -1 marks the end of the message
          if (tag == -1) break
          when (tag) {
            // A repeated tag 1 leaves only the last value.
            1 -> trip_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return CancelTrip(
          trip_id = trip_id,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are removed; trip_id is kept unredacted.
      public override fun redact(`value`: CancelTrip): CancelTrip = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

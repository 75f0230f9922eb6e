/*
 * Carries a trip's feedback state, a trip id plus two flags, as a proto3 message. ADAPTER converts
 * it to and from wire bytes, omitting any field at its default ("" or false) from both size and
 * output. On decode, it restores those defaults for absent tags. Unrecognized tags are kept as raw
 * bytes, which take part in equality and hashing and are written back out on encode. The forward
 * and reverse writers emit the same parts in opposite orders, because ReverseProtoWriter builds
 * its output from back to front.
 */
package io.jallalio.protos.customer.telvozo.pusher.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField


import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

import okio.ByteString

/**
 * Feedback state
 */
public class FeedbackState(
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      tag = 1,
      jsonName = "tripId",
  )
  public val trip_id: String = "",
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      tag = 2,
  )
  public val positive: Boolean = false,
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
      tag = 3,
      jsonName = "detailedFeedbackGiven",
  )
  public val detailed_feedback_given: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FeedbackState, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so copy(positive = true) changes one flag and
   * keeps trip_id, the other flag and the unknown bytes.
   */
  public fun copy(
    trip_id: String = this.trip_id,
    positive: Boolean = this.positive,
    detailed_feedback_given: Boolean = this.detailed_feedback_given,
    unknownFields: ByteString = this.unknownFields,
  ): FeedbackState = FeedbackState(trip_id, positive, detailed_feedback_given, unknownFields)

  /**
   * Two instances are equal only when the unknown bytes and all three fields match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FeedbackState) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_id != other.trip_id) return false
    if (positive != other.positive) return false
    if (detailed_feedback_given != other.detailed_feedback_given) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a state whose hash
    // works out to exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + positive.hashCode()
      result = result * 37 + detailed_feedback_given.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // trip_id goes through sanitize before printing, while the flags print as plain true or false.
    result += """trip_id=${sanitize(trip_id)}"""
    result += """positive=$positive"""
    result += """detailed_feedback_given=$detailed_feedback_given"""
    return result.joinToString(prefix = "FeedbackState{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<FeedbackState> = object : ProtoAdapter<FeedbackState>(
      FieldEncoding.LENGTH_DELIMITED, 
      FeedbackState::class, 
      "type.googleapis.com/customer.telvozo.pusher.v1.FeedbackState", 
      Syntax.PROTO_3, 
      null, 
      "customer/telvozo/pusher/v1/pusher.proto"
    ) {
      override fun encodedSize(`value`: FeedbackState): Int {
        var size = value.unknownFields.size
        // Fields at their defaults add nothing; for example, trip_id "" with both flags false
        // gives a size equal to the unknown-byte count alone.
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
        if (value.positive != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.positive)
        if (value.detailed_feedback_given != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(3, value.detailed_feedback_given)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FeedbackState) {
        // Writes tags 1, 2, 3 and then the unknown bytes, matching the order that encodedSize
        // counts.
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        if (value.positive != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.positive)
        if (value.detailed_feedback_given != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.detailed_feedback_given)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FeedbackState) {
        // The order here is reversed, so the back-to-front writer yields the same byte sequence as
        // the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.detailed_feedback_given != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.detailed_feedback_given)
        if (value.positive != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.positive)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      override fun decode(reader: ProtoReader): FeedbackState {
        // These starting values match the constructor defaults, so tags the encoder skipped decode
        // back to the same values.
        var trip_id: String = ""
        var positive: Boolean = false
        var detailed_feedback_given: Boolean = false
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If a tag appears more than once, each read overwrites the last, so the final
            // occurrence wins.
            1 -> trip_id = ProtoAdapter.STRING.decode(reader)
            2 -> positive = ProtoAdapter.BOOL.decode(reader)
            3 -> detailed_feedback_given = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FeedbackState(
          trip_id = trip_id,
          positive = positive,
          detailed_feedback_given = detailed_feedback_given,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction keeps all three fields as they are and clears only the unknown bytes.
      override fun redact(`value`: FeedbackState): FeedbackState = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

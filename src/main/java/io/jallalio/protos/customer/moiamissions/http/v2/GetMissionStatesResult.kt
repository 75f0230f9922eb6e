/*
 * A proto3 message value that holds a list of Mission entries, two int32 counters, a boolean and
 * the unknown-field bytes kept for round trips. Instances are immutable, and copy builds a changed
 * one. The companion ADAPTER does all binary work: encodedSize and both encode paths write only
 * non-default scalars, decode gathers tags into locals before calling the constructor, and redact
 * clears unknown fields. equals, hashCode and toString read the same five values, so a new field
 * must be added to each of them and to the adapter.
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
import com.squareup.wire.`internal`.redactElements
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field defaults to its proto3 zero value, so a decoded message that lacks a tag equals one
 * built with the default.
 */
public class GetMissionStatesResult(
  missions: List<Mission> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalParticipants",
    schemaIndex = 1,
  )
  public val total_participants: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalCompletedMissions",
    schemaIndex = 2,
  )
  public val total_completed_missions: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "signedUp",
    schemaIndex = 3,
  )
  public val signed_up: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMissionStatesResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * missions is declared in the body rather than as a constructor property so that the incoming
   * list passes through immutableCopyOf before it is stored.
   */
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.customer.moiamissions.http.v2.Mission#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val missions: List<Mission> = immutableCopyOf("missions", missions)

  public fun copy(
    missions: List<Mission> = this.missions,
    total_participants: Int = this.total_participants,
    total_completed_missions: Int = this.total_completed_missions,
    signed_up: Boolean = this.signed_up,
    unknownFields: ByteString = this.unknownFields,
  ): GetMissionStatesResult = GetMissionStatesResult(missions, total_participants,
      total_completed_missions, signed_up, unknownFields)

  /**
   * unknownFields are compared too, so two messages with equal known fields but different
   * unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMissionStatesResult) return false
    if (unknownFields != other.unknownFields) return false
    if (missions != other.missions) return false
    if (total_participants != other.total_participants) return false
    if (total_completed_missions != other.total_completed_missions) return false
    if (signed_up != other.signed_up) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * message whose combined hash really is 0 recomputes it on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + missions.hashCode()
      result = result * 37 + total_participants.hashCode()
      result = result * 37 + total_completed_missions.hashCode()
      result = result * 37 + signed_up.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An empty missions list is left out, but the scalars are always printed, so a default message
   * prints GetMissionStatesResult{total_participants=0, total_completed_missions=0,
   * signed_up=false}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (missions.isNotEmpty()) result += """missions=$missions"""
    result += """total_participants=$total_participants"""
    result += """total_completed_missions=$total_completed_missions"""
    result += """signed_up=$signed_up"""
    return result.joinToString(prefix = "GetMissionStatesResult{", separator = ", ", postfix = "}")
  }

  /**
   * Kotlin callers cannot see this method, and Java callers get an AssertionError, so changes go
   * through copy or the constructor.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetMissionStatesResult> = object :
        ProtoAdapter<GetMissionStatesResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetMissionStatesResult::class, 
      "type.googleapis.com/customer.moiamissions.http.v2.GetMissionStatesResult", 
      PROTO_3, 
      null, 
      "customer/moiamissions/http/v2/http.proto"
    ) {
      // This must return exactly the byte count that encode writes, using the same skip rules. For
      // example, total_participants = 5 adds one key byte for tag 2 and one varint byte, 2 in all;
      // at 0 it adds nothing, and an empty missions list also adds nothing.
      public override fun encodedSize(`value`: GetMissionStatesResult): Int {
        var size = value.unknownFields.size
        size += Mission.ADAPTER.asRepeated().encodedSizeWithTag(1, value.missions)
        if (value.total_participants != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
            value.total_participants)
        if (value.total_completed_missions != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(3, value.total_completed_missions)
        if (value.signed_up != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.signed_up)
        return size
      }

      // Fields are written in tag order 1 to 4, and the preserved unknown bytes are appended last.
      public override fun encode(writer: ProtoWriter, `value`: GetMissionStatesResult): Unit {
        Mission.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.missions)
        if (value.total_participants != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.total_participants)
        if (value.total_completed_missions != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.total_completed_missions)
        if (value.signed_up != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.signed_up)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite order
      // to the forward encode to give the same byte layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetMissionStatesResult):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.signed_up != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.signed_up)
        if (value.total_completed_missions != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.total_completed_missions)
        if (value.total_participants != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.total_participants)
        Mission.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.missions)
      }

      // Each tag 1 occurrence appends one Mission, keeping wire order. A repeated scalar tag
      // overwrites the earlier value, so the last one wins. Any other tag is read into the
      // unknownFields bytes that forEachTag returns.
      public override fun decode(reader: ProtoReader): GetMissionStatesResult {
        var missions: MutableList<Mission> = mutableListOf()
        var total_participants: Int = 0
        var total_completed_missions: Int = 0
        var signed_up: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> missions.add(Mission.ADAPTER.decode(reader))
            2 -> total_participants = ProtoAdapter.INT32.decode(reader)
            3 -> total_completed_missions = ProtoAdapter.INT32.decode(reader)
            4 -> signed_up = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMissionStatesResult(
          missions = missions,
          total_participants = total_participants,
          total_completed_missions = total_completed_missions,
          signed_up = signed_up,
          unknownFields = unknownFields
        )
      }

      // Each Mission is redacted through its own adapter and the unknown bytes are dropped; the
      // three scalars pass through unchanged.
      public override fun redact(`value`: GetMissionStatesResult): GetMissionStatesResult =
          value.copy(
        missions = value.missions.redactElements(Mission.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

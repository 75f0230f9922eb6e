/*
 * Holds trip-cancellation feedback and converts it to and from the protobuf binary form through
 * three ProtoAdapter objects, one for each message type. The outer message carries a flag plus at
 * most one of two nested messages, Skip or Reason, which share the "response" oneof. The
 * constructor enforces that limit, so every path that builds an instance is checked: direct
 * construction, copy and decode. Each adapter sizes, writes and reads its own fields, hands nested
 * messages to the inner adapters, and keeps unrecognised tags in unknownFields so that re-encoding
 * writes them again.
 */
package io.jallalio.protos.trip.cancellationreasons.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Feedback on a trip cancellation.
 *
 * It contains at most one of the mutually exclusive fields `skip` and `reason`.
 */
public class CancellationFeedback(
  /**
   * Mutually exclusive with `reason`.
   */
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.trip.cancellationreasons.v1.CancellationFeedback${'$'}Skip#ADAPTER",
    oneofName = "response",
    schemaIndex = 0,
  )
  public val skip: Skip? = null,
  /**
   * Mutually exclusive with `skip`.
   */
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.trip.cancellationreasons.v1.CancellationFeedback${'$'}Reason#ADAPTER",
    oneofName = "response",
    schemaIndex = 1,
  )
  public val reason: Reason? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "inExecution",
    schemaIndex = 2,
  )
  public val in_execution: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancellationFeedback, Nothing>(ADAPTER, unknownFields) {
  /**
   * Runs on every construction, including those made by copy and by the adapter's decode. Passing
   * both skip and reason makes require throw IllegalArgumentException, so a caller that switches
   * the response must clear the other field in the same call.
   */
  init {
    // Only one field of the "response" oneof may be set.
    require(countNonNull(skip, reason) <= 1) {
      "At most one of skip, reason may be non-null"
    }
  }

  /**
   * Hidden from Kotlin callers, and its body always throws AssertionError, so the constructor and
   * copy are the only ways to derive a new instance.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Goes through the primary constructor, so the oneof check runs again. On a value whose skip is
   * set, copy(reason = r) throws, while copy(skip = null, reason = r) succeeds.
   */
  public fun copy(
    skip: Skip? = this.skip,
    reason: Reason? = this.reason,
    in_execution: Boolean = this.in_execution,
    unknownFields: ByteString = this.unknownFields,
  ): CancellationFeedback = CancellationFeedback(skip, reason, in_execution, unknownFields)

  /**
   * Compares unknownFields first and then each field with ==. Two messages with the same known
   * fields but different retained unknown bytes are therefore not equal, and nested Skip and
   * Reason values compare through their own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancellationFeedback) return false
    if (unknownFields != other.unknownFields) return false
    if (skip != other.skip) return false
    if (reason != other.reason) return false
    if (in_execution != other.in_execution) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field and treats 0 as "not yet computed", so a
   * message whose hash really is 0 is recomputed on each call and gives the same value. A null
   * skip or reason contributes 0 through Kotlin's nullable hashCode.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field, so the order of
      // these lines is part of the result.
      result = result * 37 + skip.hashCode()
      result = result * 37 + reason.hashCode()
      result = result * 37 + in_execution.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists the oneof members only when they are set but always lists in_execution, so a default
   * message prints as CancellationFeedback{in_execution=false}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (skip != null) result += """skip=$skip"""
    if (reason != null) result += """reason=$reason"""
    result += """in_execution=$in_execution"""
    return result.joinToString(prefix = "CancellationFeedback{", separator = ", ", postfix = "}")
  }

  /**
   * Carries a trip ID and a list of reason keys. Unlike Reason, it has no selected key and no
   * free-text field.
   */
  public class Skip(
    /**
     * The ID of the trip.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "tripId",
      schemaIndex = 0,
    )
    public val trip_id: String = "",
    provided_reason_keys: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Skip, Nothing>(ADAPTER, unknownFields) {
    /**
     * The keys of the reasons that were provided.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      jsonName = "providedReasonKeys",
      schemaIndex = 1,
    )
    /**
     * Only the result of immutableCopyOf on the constructor argument is exposed, which lets decode
     * pass in the mutable list it built.
     */
    public val provided_reason_keys: List<String> = immutableCopyOf("provided_reason_keys",
        provided_reason_keys)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Every parameter defaults to the current value, so copy() with no arguments yields an equal
     * but distinct instance that has been rebuilt through the constructor.
     */
    public fun copy(
      trip_id: String = this.trip_id,
      provided_reason_keys: List<String> = this.provided_reason_keys,
      unknownFields: ByteString = this.unknownFields,
    ): Skip = Skip(trip_id, provided_reason_keys, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Skip) return false
      if (unknownFields != other.unknownFields) return false
      if (trip_id != other.trip_id) return false
      if (provided_reason_keys != other.provided_reason_keys) return false
      return true
    }

    /**
     * Uses the same caching scheme as the outer hashCode, with 0 meaning "not computed".
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + trip_id.hashCode()
        result = result * 37 + provided_reason_keys.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * trip_id is always printed, even when empty, while the key list is printed only when it has
     * elements.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """trip_id=${sanitize(trip_id)}"""
      if (provided_reason_keys.isNotEmpty())
          result += """provided_reason_keys=${sanitize(provided_reason_keys)}"""
      return result.joinToString(prefix = "Skip{", separator = ", ", postfix = "}")
    }

    /**
     * ADAPTER is the codec for Skip, and the outer adapter calls it for tag 1. JvmField exposes it
     * to Java as a static field.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Skip> = object : ProtoAdapter<Skip>(
        FieldEncoding.LENGTH_DELIMITED, 
        Skip::class, 
        "type.googleapis.com/trip.cancellationreasons.v1.CancellationFeedback.Skip", 
        PROTO_3, 
        null, 
        "trip/cancellationreasons/v1/result.proto"
      ) {
        // Sums the bytes of each present field plus the retained unknown bytes. For example,
        // trip_id "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all. Keys ["x",
        // "yz"] cost 3 plus 4, so the total is 12 when there are no unknown fields. An empty
        // trip_id and an empty list add nothing.
        public override fun encodedSize(`value`: Skip): Int {
          var size = value.unknownFields.size
          if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.provided_reason_keys)
          return size
        }

        // Writes fields in tag order and appends the unknown bytes last. This must stay in step
        // with encodedSize, because the enclosing message writes that size as the length prefix in
        // front of these bytes.
        public override fun encode(writer: ProtoWriter, `value`: Skip) {
          if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.provided_reason_keys)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so fields go in reverse order, unknown
        // bytes first. The finished bytes then match the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: Skip) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.provided_reason_keys)
          if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        }

        // Locals start at their proto3 defaults, so a field absent from the input stays empty. A
        // repeated tag 1 overwrites trip_id, and the last value wins. Each occurrence of tag 2
        // appends one key, and any other tag is kept as raw bytes in unknownFields.
        public override fun decode(reader: ProtoReader): Skip {
          val provided_reason_keys = mutableListOf<String>()
          var trip_id: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> trip_id = ProtoAdapter.STRING.decode(reader)
              2 -> provided_reason_keys.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Skip(
            trip_id = trip_id,
            provided_reason_keys = provided_reason_keys,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped. trip_id and the key list come back unchanged.
        public override fun redact(`value`: Skip): Skip = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Gives Skip a fixed version number for Java serialization.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A reason for cancelling.
   */
  public class Reason(
    /**
     * The ID of the trip.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "tripId",
      schemaIndex = 0,
    )
    public val trip_id: String = "",
    /**
     * The selected reason key; empty when none is set.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "selectedKey",
      schemaIndex = 1,
    )
    public val selected_key: String = "",
    /**
     * The keys of the reasons that were provided.
     */
    provided_reason_keys: List<String> = emptyList(),
    /**
     * Additional feedback content; null when absent.
     */
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "additionalFeedbackContent",
      schemaIndex = 3,
    )
    public val additional_feedback_content: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Reason, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the class body so that the stored list can be the result of immutableCopyOf
     * rather than the constructor argument itself. It keeps tag 3 and schema index 2.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      jsonName = "providedReasonKeys",
      schemaIndex = 2,
    )
    public val provided_reason_keys: List<String> = immutableCopyOf("provided_reason_keys",
        provided_reason_keys)

    /**
     * Hidden from Kotlin callers in the same way as the outer newBuilder, and it always throws.
     */
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Rebuilds through the constructor, so the key list passes through immutableCopyOf again.
     */
    public fun copy(
      trip_id: String = this.trip_id,
      selected_key: String = this.selected_key,
      provided_reason_keys: List<String> = this.provided_reason_keys,
      additional_feedback_content: String? = this.additional_feedback_content,
      unknownFields: ByteString = this.unknownFields,
    ): Reason = Reason(trip_id, selected_key, provided_reason_keys, additional_feedback_content,
        unknownFields)

    /**
     * additional_feedback_content treats null and "" as different values, and encode likewise
     * writes tag 4 for "" but not for null.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Reason) return false
      if (unknownFields != other.unknownFields) return false
      if (trip_id != other.trip_id) return false
      if (selected_key != other.selected_key) return false
      if (provided_reason_keys != other.provided_reason_keys) return false
      if (additional_feedback_content != other.additional_feedback_content) return false
      return true
    }

    /**
     * A null additional_feedback_content adds 0 to the hash through Kotlin's nullable hashCode.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + trip_id.hashCode()
        result = result * 37 + selected_key.hashCode()
        result = result * 37 + provided_reason_keys.hashCode()
        result = result * 37 + additional_feedback_content.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * trip_id and selected_key are always printed, even when empty. The key list appears only when
     * it is non-empty, and the free text only when it is non-null.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """trip_id=${sanitize(trip_id)}"""
      result += """selected_key=${sanitize(selected_key)}"""
      if (provided_reason_keys.isNotEmpty())
          result += """provided_reason_keys=${sanitize(provided_reason_keys)}"""
      if (additional_feedback_content != null)
          result += """additional_feedback_content=$additional_feedback_content"""
      return result.joinToString(prefix = "Reason{", separator = ", ", postfix = "}")
    }

    /**
     * ADAPTER is the codec for Reason, and the outer adapter calls it for tag 2.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Reason> = object : ProtoAdapter<Reason>(
        FieldEncoding.LENGTH_DELIMITED, 
        Reason::class, 
        "type.googleapis.com/trip.cancellationreasons.v1.CancellationFeedback.Reason", 
        PROTO_3, 
        null, 
        "trip/cancellationreasons/v1/result.proto"
      ) {
        // The two plain strings count only when non-empty, while the STRING_VALUE field counts
        // whenever it is non-null. An empty string there therefore still costs at least its tag
        // and length bytes.
        public override fun encodedSize(`value`: Reason): Int {
          var size = value.unknownFields.size
          if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
          if (value.selected_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.selected_key)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.provided_reason_keys)
          if (value.additional_feedback_content != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.additional_feedback_content)
          return size
        }

        // Forward order is tags 1 to 4, then the unknown bytes. encodedSize must account for
        // exactly the fields written here.
        public override fun encode(writer: ProtoWriter, `value`: Reason) {
          if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
          if (value.selected_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.selected_key)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.provided_reason_keys)
          if (value.additional_feedback_content != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.additional_feedback_content)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encode: unknown bytes, then tags 4 to 1, so the finished buffer has
        // the same order as the ProtoWriter path.
        public override fun encode(writer: ReverseProtoWriter, `value`: Reason) {
          writer.writeBytes(value.unknownFields)
          if (value.additional_feedback_content != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.additional_feedback_content)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.provided_reason_keys)
          if (value.selected_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.selected_key)
          if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        }

        // Starts from the same defaults the encoder omits, so an absent tag 4 leaves
        // additional_feedback_content null. Repeated scalar tags keep their last value, and each
        // tag 3 appends one key.
        public override fun decode(reader: ProtoReader): Reason {
          val provided_reason_keys = mutableListOf<String>()
          var trip_id: String = ""
          var selected_key: String = ""
          var additional_feedback_content: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> trip_id = ProtoAdapter.STRING.decode(reader)
              2 -> selected_key = ProtoAdapter.STRING.decode(reader)
              3 -> provided_reason_keys.add(ProtoAdapter.STRING.decode(reader))
              4 -> additional_feedback_content = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Reason(
            trip_id = trip_id,
            selected_key = selected_key,
            provided_reason_keys = provided_reason_keys,
            additional_feedback_content = additional_feedback_content,
            unknownFields = unknownFields
          )
        }

        // Passes the free-text field through STRING_VALUE's redact, leaving null as null, and
        // drops the unknown bytes. The trip ID, the selected key and the key list are kept.
        public override fun redact(`value`: Reason): Reason = value.copy(
          additional_feedback_content = value.additional_feedback_content?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * ADAPTER is the top-level codec. It delegates tags 1 and 2 to the nested adapters and handles
   * tag 3 itself.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CancellationFeedback> = object : ProtoAdapter<CancellationFeedback>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancellationFeedback::class, 
      "type.googleapis.com/trip.cancellationreasons.v1.CancellationFeedback", 
      PROTO_3, 
      null, 
      "trip/cancellationreasons/v1/result.proto"
    ) {
      // A null nested message contributes 0 through encodedSizeWithTag, so only the set oneof
      // member adds bytes. in_execution adds 2 bytes, tag and value, only when true. For example,
      // with in_execution true and a Skip whose body is 12 bytes, the total is 1 + 1 + 12 + 2 =
      // 16.
      public override fun encodedSize(`value`: CancellationFeedback): Int {
        var size = value.unknownFields.size
        size += Skip.ADAPTER.encodedSizeWithTag(1, value.skip)
        size += Reason.ADAPTER.encodedSizeWithTag(2, value.reason)
        if (value.in_execution) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.in_execution)
        return size
      }

      // Writes in_execution (tag 3) before tags 1 and 2. A null nested message writes nothing, and
      // the reverse encode must produce this same order.
      public override fun encode(writer: ProtoWriter, `value`: CancellationFeedback) {
        if (value.in_execution) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.in_execution)
        Skip.ADAPTER.encodeWithTag(writer, 1, value.skip)
        Reason.ADAPTER.encodeWithTag(writer, 2, value.reason)
        writer.writeBytes(value.unknownFields)
      }

      // Works back to front: unknown bytes, reason, skip, then in_execution. The finished buffer
      // reads in_execution, skip, reason, unknown bytes, which matches the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CancellationFeedback) {
        writer.writeBytes(value.unknownFields)
        Reason.ADAPTER.encodeWithTag(writer, 2, value.reason)
        Skip.ADAPTER.encodeWithTag(writer, 1, value.skip)
        if (value.in_execution) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.in_execution)
      }

      // If the input carries both tag 1 and tag 2, both locals are set and the constructor's oneof
      // check throws IllegalArgumentException instead of returning a message. A repeated tag 1 or
      // tag 2 keeps only the last nested message.
      public override fun decode(reader: ProtoReader): CancellationFeedback {
        var skip: Skip? = null
        var reason: Reason? = null
        var in_execution: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> skip = Skip.ADAPTER.decode(reader)
            2 -> reason = Reason.ADAPTER.decode(reader)
            3 -> in_execution = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CancellationFeedback(
          skip = skip,
          reason = reason,
          in_execution = in_execution,
          unknownFields = unknownFields
        )
      }

      // Redacts whichever nested message is set with that message's own adapter and drops the
      // unknown bytes. in_execution is kept, and the oneof state is unchanged.
      public override fun redact(`value`: CancellationFeedback): CancellationFeedback =
          value.copy(
        skip = value.skip?.let(Skip.ADAPTER::redact),
        reason = value.reason?.let(Reason.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Gives CancellationFeedback a fixed version number for Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}

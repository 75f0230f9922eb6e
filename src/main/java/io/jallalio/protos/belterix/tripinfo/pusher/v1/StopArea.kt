/*
 * Represents a proto3 message with an optional center, an int32 radius and an optional nested
 * duration choice, plus the nested messages that carry that choice. Each class pairs value
 * behavior (copy, equals, a hashCode cached on first use, toString) with a companion ProtoAdapter
 * that sizes, encodes, decodes and redacts it. Encoding runs downward: StopArea's adapter hands
 * its members to the Location and DallaTo adapters, and DallaTo's adapter hands its members to the
 * two leaf adapters. Each level writes its own fields first and its retained unknownFields bytes
 * last. Decoding follows the same path back up, and tags a level does not recognize are kept in
 * that level's unknownFields.
 */
package io.jallalio.protos.belterix.tripinfo.pusher.v1

import com.squareup.wire.internal.countNonNull
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField


import kotlin.DeprecationLevel

import okio.ByteString

/**
 * All members are vals and nothing mutates them, so the hash cached in hashCode stays valid for
 * the instance's lifetime. Null members and a zero radius are proto3 defaults that are never
 * written, so after a round trip a radius set to 0 cannot be told apart from one never set.
 */
class StopArea(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.Location#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val center: Location? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val radius: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.StopArea${'$'}DallaTo#ADAPTER",
    jsonName = "dallaTo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val walking_duration: DallaTo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StopArea, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError; derive modified instances with
   * copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance rather than mutating this one. Any argument left out keeps this
   * instance's value, including unknownFields, so a copy of a decoded message still carries its
   * unrecognized bytes.
   */
  fun copy(
    center: Location? = this.center,
    radius: Int = this.radius,
    walking_duration: DallaTo? = this.walking_duration,
    unknownFields: ByteString = this.unknownFields,
  ): StopArea = StopArea(center, radius, walking_duration, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StopArea) return false
    // Equality includes the raw unknownFields bytes, so a decoded message that carried an extra
    // tag is not equal to one built from the same known values.
    if (unknownFields != other.unknownFields) return false
    if (center != other.center) return false
    if (radius != other.radius) return false
    if (walking_duration != other.walking_duration) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // 0 marks the hash as not yet computed, so a message whose real hash is 0 is recomputed on
    // every call; the result is still the same each time because the members never change.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next member, and a null
      // member adds 0. For example, a running value h with center null and radius 3 becomes
      // (h*37+0)*37+3 before walking_duration is folded in.
      result = result * 37 + (center?.hashCode() ?: 0)
      result = result * 37 + radius.hashCode()
      result = result * 37 + (walking_duration?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null messages are left out, but radius is always shown, so StopArea() prints
   * StopArea{radius=0}; unknownFields never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (center != null) result += """center=$center"""
    result += """radius=$radius"""
    if (walking_duration != null) result += """walking_duration=$walking_duration"""
    return result.joinToString(prefix = "StopArea{", separator = ", ", postfix = "}")
  }

  /**
   * Holds at most one of two alternatives, a single duration or a range, as two nullable members
   * of the oneof named value; both null means neither is set. A set member is written even when
   * its own fields are all zero, so the chosen alternative survives a round trip.
   */
  class DallaTo(
    @field:WireField(
      tag = 1,
      adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.StopArea${'$'}DallaTo${'$'}SingleDuration#ADAPTER",
      oneofName = "value",
      jsonName = "singleDuration",
      schemaIndex = 0,
    )
    val single_duration: SingleDuration? = null,
    @field:WireField(
      tag = 2,
      adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.StopArea${'$'}DallaTo${'$'}DurationRange#ADAPTER",
      oneofName = "value",
      jsonName = "durationRange",
      schemaIndex = 1,
    )
    val duration_range: DurationRange? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<DallaTo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Enforces the oneof whenever an instance is built, whether by a caller, by copy or by decode.
     * Passing both members makes require throw IllegalArgumentException.
     */
    init {
      require(countNonNull(single_duration, duration_range) <= 1) {
        "At most one of single_duration, duration_range may be non-null"
      }
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * This goes through the constructor, so its init check applies. Calling copy(duration_range =
     * r) on an instance holding a single_duration throws unless single_duration = null is passed
     * as well.
     */
    fun copy(
      single_duration: SingleDuration? = this.single_duration,
      duration_range: DurationRange? = this.duration_range,
      unknownFields: ByteString = this.unknownFields,
    ): DallaTo = DallaTo(single_duration, duration_range, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DallaTo) return false
      if (unknownFields != other.unknownFields) return false
      if (single_duration != other.single_duration) return false
      if (duration_range != other.duration_range) return false
      return true
    }

    /**
     * Null members add 0, so an instance with neither member set hashes to the unknownFields hash
     * h times 37 twice, h*1369, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (single_duration?.hashCode() ?: 0)
        result = result * 37 + (duration_range?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Only a member that is set is printed, so an instance with neither set prints DallaTo{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (single_duration != null) result += """single_duration=$single_duration"""
      if (duration_range != null) result += """duration_range=$duration_range"""
      return result.joinToString(prefix = "DallaTo{", separator = ", ", postfix = "}")
    }

    /**
     * Leaf message with one int32 member whose default, 0, is never written.
     */
    class SingleDuration(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val minutes: Int = 0,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<SingleDuration, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      fun copy(minutes: Int = this.minutes, unknownFields: ByteString = this.unknownFields): SingleDuration = SingleDuration(minutes, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SingleDuration) return false
        if (unknownFields != other.unknownFields) return false
        if (minutes != other.minutes) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + minutes.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * minutes is printed even when 0, so a default instance prints SingleDuration{minutes=0}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """minutes=$minutes"""
        return result.joinToString(prefix = "SingleDuration{", separator = ", ", postfix = "}")
      }

      companion object {
        /**
         * This stateless adapter is also passed to the Message constructor above; JvmField exposes
         * it to Java as a static field. Because it is length-delimited, the body is prefixed with
         * its byte length whenever it is nested under a tag.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SingleDuration> = object : ProtoAdapter<SingleDuration>(
          FieldEncoding.LENGTH_DELIMITED,
          SingleDuration::class,
          "type.googleapis.com/belterix.tripinfo.pusher.v1.StopArea.DallaTo.SingleDuration",
          Syntax.PROTO_3,
          null,
          "belterix/tripinfo/pusher/v1/tripinfo.proto"
        ) {
          override fun encodedSize(value: SingleDuration): Int {
            var size = value.unknownFields.size
            // The size must match what encode writes: 0 adds nothing, while a set value costs a
            // tag byte plus its varint. So minutes 5 takes 2 bytes, and a negative value such as
            // -1 is sign-extended to a 10-byte varint, 11 bytes in all.
            if (value.minutes != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.minutes)
            return size
          }

          // The known field goes first and the retained unknownFields bytes are appended last, in
          // the same amounts encodedSize counted.
          override fun encode(writer: ProtoWriter, value: SingleDuration) {
            if (value.minutes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.minutes)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer fills its buffer from the end, so the steps run opposite to the
          // forward encode to give the same byte order: unknownFields written first here ends up
          // last in the output.
          override fun encode(writer: ReverseProtoWriter, value: SingleDuration) {
            writer.writeBytes(value.unknownFields)
            if (value.minutes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.minutes)
          }

          override fun decode(reader: ProtoReader): SingleDuration {
            var minutes: Int = 0
            val token = reader.beginMessage()
            while (true) {
              val tag = reader.nextTag()
              // nextTag returns -1 once this message's bytes are used up. A tag 1 that appears
              // more than once simply overwrites minutes, so the last value read wins.
              if (tag == -1) break
              when (tag) {
                1 -> minutes = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            val unknownFields = reader.endMessageAndGetUnknownFields(token)
            return SingleDuration(
              minutes = minutes,
              unknownFields = unknownFields
            )
          }

          // Redaction drops only unknownFields; minutes is kept as is.
          override fun redact(value: SingleDuration): SingleDuration = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Two independent int32 bounds; any pair of values is accepted, including min above max, and a
     * bound of 0 is left off the wire.
     */
    class DurationRange(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "minutesMin",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val minutes_min: Int = 0,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "minutesMax",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      val minutes_max: Int = 0,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<DurationRange, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      fun copy(
        minutes_min: Int = this.minutes_min,
        minutes_max: Int = this.minutes_max,
        unknownFields: ByteString = this.unknownFields,
      ): DurationRange = DurationRange(minutes_min, minutes_max, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DurationRange) return false
        if (unknownFields != other.unknownFields) return false
        if (minutes_min != other.minutes_min) return false
        if (minutes_max != other.minutes_max) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + minutes_min.hashCode()
          result = result * 37 + minutes_max.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Both bounds are always printed, so a default instance shows DurationRange{minutes_min=0,
       * minutes_max=0}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """minutes_min=$minutes_min"""
        result += """minutes_max=$minutes_max"""
        return result.joinToString(prefix = "DurationRange{", separator = ", ", postfix = "}")
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DurationRange> = object : ProtoAdapter<DurationRange>(
          FieldEncoding.LENGTH_DELIMITED,
          DurationRange::class,
          "type.googleapis.com/belterix.tripinfo.pusher.v1.StopArea.DallaTo.DurationRange",
          Syntax.PROTO_3,
          null,
          "belterix/tripinfo/pusher/v1/tripinfo.proto"
        ) {
          // Each nonzero bound adds a tag byte and its varint. For example, min 10 and max 200
          // give 2 + 3 = 5 bytes, since 200 needs two varint bytes.
          override fun encodedSize(value: DurationRange): Int {
            var size = value.unknownFields.size
            if (value.minutes_min != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.minutes_min)
            if (value.minutes_max != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
                value.minutes_max)
            return size
          }

          override fun encode(writer: ProtoWriter, value: DurationRange) {
            if (value.minutes_min != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.minutes_min)
            if (value.minutes_max != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minutes_max)
            writer.writeBytes(value.unknownFields)
          }

          // Writes max before min so that, read front to back, the output has tag 1, then tag 2,
          // then unknownFields, exactly as the forward encode does.
          override fun encode(writer: ReverseProtoWriter, value: DurationRange) {
            writer.writeBytes(value.unknownFields)
            if (value.minutes_max != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minutes_max)
            if (value.minutes_min != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.minutes_min)
          }

          override fun decode(reader: ProtoReader): DurationRange {
            // Starts from the proto3 defaults, so a bound absent from the input stays 0, the same
            // as one that was 0 when encoded.
            var minutes_min: Int = 0
            var minutes_max: Int = 0
            val token = reader.beginMessage()
            while (true) {
              val tag = reader.nextTag()
              if (tag == -1) break
              when (tag) {
                1 -> minutes_min = ProtoAdapter.INT32.decode(reader)
                2 -> minutes_max = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            val unknownFields = reader.endMessageAndGetUnknownFields(token)
            return DurationRange(
              minutes_min = minutes_min,
              minutes_max = minutes_max,
              unknownFields = unknownFields
            )
          }

          // Only unknownFields are cleared; both bounds survive redaction.
          override fun redact(value: DurationRange): DurationRange = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DallaTo> = object : ProtoAdapter<DallaTo>(
        FieldEncoding.LENGTH_DELIMITED,
        DallaTo::class,
        "type.googleapis.com/belterix.tripinfo.pusher.v1.StopArea.DallaTo",
        Syntax.PROTO_3,
        null,
        "belterix/tripinfo/pusher/v1/tripinfo.proto"
      ) {
        // There are no explicit null checks here: an unset member is passed as null to the nested
        // adapter, whose WithTag calls contribute nothing for null. For example, single_duration
        // with minutes 5 has a 2-byte body, so it costs 1 tag byte, 1 length byte and 2 body
        // bytes, 4 in all.
        override fun encodedSize(value: DallaTo): Int {
          var size = value.unknownFields.size
          size += SingleDuration.ADAPTER.encodedSizeWithTag(1, value.single_duration)
          size += DurationRange.ADAPTER.encodedSizeWithTag(2, value.duration_range)
          return size
        }

        override fun encode(writer: ProtoWriter, value: DallaTo) {
          SingleDuration.ADAPTER.encodeWithTag(writer, 1, value.single_duration)
          DurationRange.ADAPTER.encodeWithTag(writer, 2, value.duration_range)
          writer.writeBytes(value.unknownFields)
        }

        // Runs opposite to the forward encode (unknownFields, then tag 2, then tag 1) so the
        // finished bytes read tag 1, tag 2, then unknownFields.
        override fun encode(writer: ReverseProtoWriter, value: DallaTo) {
          writer.writeBytes(value.unknownFields)
          DurationRange.ADAPTER.encodeWithTag(writer, 2, value.duration_range)
          SingleDuration.ADAPTER.encodeWithTag(writer, 1, value.single_duration)
        }

        override fun decode(reader: ProtoReader): DallaTo {
          var single_duration: SingleDuration? = null
          var duration_range: DurationRange? = null
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              // Each tag sets its own local independently. Input carrying both tag 1 and tag 2
              // therefore reaches the constructor with both set, and the init check throws instead
              // of one alternative being picked.
              1 -> single_duration = SingleDuration.ADAPTER.decode(reader)
              2 -> duration_range = DurationRange.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          return DallaTo(
            single_duration = single_duration,
            duration_range = duration_range,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into whichever member is set and clears unknownFields at each level;
        // a null member stays null.
        override fun redact(value: DallaTo): DallaTo = value.copy(
          single_duration = value.single_duration?.let(SingleDuration.ADAPTER::redact),
          duration_range = value.duration_range?.let(DurationRange.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Adapter for the top-level message, which the StopArea constructor passes to Message. Its
     * constructor arguments give the type name, the proto3 syntax and the schema file path.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<StopArea> = object : ProtoAdapter<StopArea>(
      FieldEncoding.LENGTH_DELIMITED,
      StopArea::class,
      "type.googleapis.com/belterix.tripinfo.pusher.v1.StopArea",
      Syntax.PROTO_3,
      null,
      "belterix/tripinfo/pusher/v1/tripinfo.proto"
    ) {
      // This mirrors encode check for check: center and walking_duration count only when non-null,
      // and radius only when nonzero. For example, radius 500 alone costs a tag byte plus a 2-byte
      // varint, 3 bytes in all.
      override fun encodedSize(value: StopArea): Int {
        var size = value.unknownFields.size
        if (value.center != null) size += Location.ADAPTER.encodedSizeWithTag(1, value.center)
        if (value.radius != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.radius)
        if (value.walking_duration != null) size += DallaTo.ADAPTER.encodedSizeWithTag(3, value.walking_duration)
        return size
      }

      // Writes tags in ascending order, 1, 2, 3, with unknownFields last; decode does not depend
      // on this order.
      override fun encode(writer: ProtoWriter, value: StopArea) {
        if (value.center != null) Location.ADAPTER.encodeWithTag(writer, 1, value.center)
        if (value.radius != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.radius)
        if (value.walking_duration != null) DallaTo.ADAPTER.encodeWithTag(writer, 3, value.walking_duration)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in reverse, unknownFields then tags 3, 2 and 1, so the final bytes match the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: StopArea) {
        writer.writeBytes(value.unknownFields)
        if (value.walking_duration != null) DallaTo.ADAPTER.encodeWithTag(writer, 3, value.walking_duration)
        if (value.radius != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.radius)
        if (value.center != null) Location.ADAPTER.encodeWithTag(writer, 1, value.center)
      }

      override fun decode(reader: ProtoReader): StopArea {
        var center: Location? = null
        var radius: Int = 0
        var walking_duration: DallaTo? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A repeated tag replaces the earlier value outright; a nested message from an earlier
            // occurrence is not merged with a later one.
            1 -> center = Location.ADAPTER.decode(reader)
            2 -> radius = ProtoAdapter.INT32.decode(reader)
            3 -> walking_duration = DallaTo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Whatever reader.endMessageAndGetUnknownFields returns for the token from reader.beginMessage becomes the message's
        // unknownFields. That is what makes re-encoding carry them along.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return StopArea(
          center = center,
          radius = radius,
          walking_duration = walking_duration,
          unknownFields = unknownFields
        )
      }

      // center and walking_duration are redacted through their own adapters and unknownFields is
      // cleared, while radius is kept. When both members are null, only unknownFields changes.
      override fun redact(value: StopArea): StopArea = value.copy(
        center = value.center?.let(Location.ADAPTER::redact),
        walking_duration = value.walking_duration?.let(DallaTo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

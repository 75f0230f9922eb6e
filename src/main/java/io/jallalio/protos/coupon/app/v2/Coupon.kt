/*
 * Defines an immutable coupon record and its nested value types, each paired with a ProtoAdapter
 * that sizes, encodes, decodes and redacts it in protobuf wire format. Coupon.ADAPTER drives a
 * full round trip: encodedSize and encode reach into Validity, the discount messages and their
 * children through each nested ADAPTER, while decode reads tags in any order and rebuilds objects
 * through their constructors. Constructors enforce the oneof groups by throwing when two members
 * of one group are non-null, and copy goes through the same constructors so those checks run
 * again. Fields equal to their proto3 defaults are skipped on the wire, unknown tags are kept as
 * raw bytes and written back, and most classes cache their hash in the inherited hashCode field.
 */
package io.jallalio.protos.coupon.app.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Holds a coupon's id, code, usage count, optional validity rules and at most one discount. id and
 * code default to "" and usages_count to 0, and those defaults are exactly what encode treats as
 * absent. usages_count is UINT32 on the wire but a signed Int here, so a wire value of 4294967295
 * reads back as -1. relative_discount and absolute_discount form the discount group. unknownFields
 * carries the bytes of tags this class does not recognise, so they survive a decode and re-encode.
 */
public class Coupon(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "usagesCount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val usages_count: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "io.jallalio.protos.coupon.app.v2.Coupon${'$'}Validity#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val validity: Validity? = null,
  @field:WireField(
    tag = 5,
    adapter = "io.jallalio.protos.coupon.app.v2.Coupon${'$'}RelativeDiscount#ADAPTER",
    jsonName = "relativeDiscount",
    oneofName = "discount",
    schemaIndex = 4,
  )
  public val relative_discount: RelativeDiscount? = null,
  @field:WireField(
    tag = 6,
    adapter = "io.jallalio.protos.coupon.app.v2.Coupon${'$'}AbsoluteDiscount#ADAPTER",
    jsonName = "absoluteDiscount",
    oneofName = "discount",
    schemaIndex = 5,
  )
  public val absolute_discount: AbsoluteDiscount? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Coupon, Nothing>(ADAPTER, unknownFields) {
  /**
   * Runs on every construction, including decode and copy, so no Coupon can hold both discounts.
   * countNonNull counts its non-null arguments: relative set and absolute null gives 1 and passes,
   * while both set gives 2 and throws. A payload carrying both tag 5 and tag 6 therefore fails at
   * construction rather than keeping whichever tag came last.
   */
  init {
    if (countNonNull(relative_discount, absolute_discount) > 1) {
      throw IllegalArgumentException(
        "At most one of relative_discount, absolute_discount may be non-null"
      )
    }
  }

  /**
   * Level HIDDEN removes this override from Kotlin callers entirely. The Nothing return type and
   * the unconditional AssertionError mean that any call reaching it from elsewhere never returns.
   * Instances are changed through copy instead, and every nested class below repeats this same
   * pattern.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override public fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Wraps an optional Money amount and is the absolute member of Coupon's discount group. A null
   * amount is skipped on encode. An AbsoluteDiscount with no amount still encodes as an empty,
   * zero-length entry under Coupon tag 6, and it decodes back as a non-null AbsoluteDiscount.
   */
  public class AbsoluteDiscount(
    @field:WireField(
      tag = 1,
      adapter = "io.jallalio.protos.coupon.app.v2.Money#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val amount: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AbsoluteDiscount, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override public fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields before the declared field. Two discounts with the same amount but
    // different preserved unknown bytes are therefore unequal. Whether two amounts match is
    // decided by Money's own equals.
    override public fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AbsoluteDiscount) return false
      if (unknownFields != other.unknownFields) return false
      if (amount != other.amount) return false
      return true
    }

    // Caches the result in the inherited hashCode field, where 0 means not yet computed, so a hash
    // that happens to be 0 is recomputed on every call. A null amount contributes 0 through
    // Kotlin's nullable hashCode, which makes the result u*37 when u is the hash of unknownFields.
    override public fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + amount.hashCode()
        hashCode = result
      }
      return result
    }

    // Leaves out a null amount, so AbsoluteDiscount() prints as AbsoluteDiscount{} with nothing
    // between the braces.
    override public fun toString(): String {
      val result = mutableListOf<String>()
      if (amount != null) result += """amount=$amount"""
      return result.joinToString(prefix = "AbsoluteDiscount{", separator = ", ", postfix = "}")
    }

    // Builds a new instance through the constructor. Passing only amount keeps the current
    // unknownFields, so preserved bytes carry over into the copy.
    public fun copy(amount: Money? = this.amount, unknownFields: ByteString = this.unknownFields):
        AbsoluteDiscount = AbsoluteDiscount(amount, unknownFields)

    public companion object {
      // The adapter is built with LENGTH_DELIMITED encoding, which is why a parent writes this
      // message as a tag, a length and then the body. The type URL string names the message when
      // it is packed elsewhere, PROTO_3 selects proto3 rules, and the last argument records the
      // schema path.
      @JvmField
      public val ADAPTER: ProtoAdapter<AbsoluteDiscount> = object : ProtoAdapter<AbsoluteDiscount>(
        FieldEncoding.LENGTH_DELIMITED,
        AbsoluteDiscount::class,
        "type.googleapis.com/coupon.app.v2.Coupon.AbsoluteDiscount",
        PROTO_3,
        null,
        "coupon/app/v2/app.proto"
      ) {
        // Must match both encode overloads byte for byte, because writers size length-delimited
        // parents from this value. It starts from the raw length of unknownFields and adds the
        // tagged amount only when amount is present.
        override fun encodedSize(`value`: AbsoluteDiscount): Int {
          var size = value.unknownFields.size
          if (value.amount != null) size += Money.ADAPTER.encodedSizeWithTag(1, value.amount)
          return size
        }

        // Writes the known field first and the preserved unknown bytes last, so a re-encoded
        // message puts the bytes it did not recognise after tag 1.
        override fun encode(writer: ProtoWriter, `value`: AbsoluteDiscount) {
          if (value.amount != null) Money.ADAPTER.encodeWithTag(writer, 1, value.amount)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end backwards. The calls therefore run in
        // the opposite order of the forward encode, with unknown bytes first and amount last,
        // which gives the same final byte order.
        override fun encode(writer: ReverseProtoWriter, `value`: AbsoluteDiscount) {
          writer.writeBytes(value.unknownFields)
          if (value.amount != null) Money.ADAPTER.encodeWithTag(writer, 1, value.amount)
        }

        // forEachTag visits every tag in this message's region and returns the bytes of the tags
        // sent to readUnknownField. A second tag 1 replaces the earlier amount rather than merging
        // with it, and a missing tag 1 leaves amount null.
        override fun decode(reader: ProtoReader): AbsoluteDiscount {
          var amount: Money? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> amount = Money.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AbsoluteDiscount(
            amount = amount,
            unknownFields = unknownFields
          )
        }

        // Drops the unknown bytes and redacts the nested Money through its own adapter. A null
        // amount stays null.
        override fun redact(`value`: AbsoluteDiscount): AbsoluteDiscount = value.copy(
          amount = value.amount?.let { Money.ADAPTER.redact(it) },
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed serialization version constant, kept at 0. Each class below declares the same value.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Carries the percentage as a String, so the constructor checks no numeric range or format and
   * keeps the text exactly as given. An empty percent is omitted on encode, so
   * RelativeDiscount("") and RelativeDiscount() produce the same bytes. As the chosen member of
   * Coupon's discount group it is still written, and it still marks the relative branch.
   */
  public class RelativeDiscount(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val percent: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RelativeDiscount, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override public fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override public fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RelativeDiscount) return false
      if (unknownFields != other.unknownFields) return false
      if (percent != other.percent) return false
      return true
    }

    /**
     * Combines the unknownFields hash u with the percent string's hash. For percent "10" the
     * string hash is 49*31+48 = 1567, so the result is u*37+1567, and it is cached under the same
     * zero-means-unset rule as in AbsoluteDiscount.
     */
    override public fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + percent.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Always prints percent, even when it is empty, after passing the value through sanitize.
     */
    override public fun toString(): String {
      val result = mutableListOf<String>()
      result += """percent=${sanitize(percent)}"""
      return result.joinToString(prefix = "RelativeDiscount{", separator = ", ", postfix = "}")
    }

    public fun copy(percent: String = this.percent, unknownFields: ByteString = this.unknownFields):
        RelativeDiscount = RelativeDiscount(percent, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<RelativeDiscount> = object : ProtoAdapter<RelativeDiscount>(
        FieldEncoding.LENGTH_DELIMITED,
        RelativeDiscount::class,
        "type.googleapis.com/coupon.app.v2.Coupon.RelativeDiscount",
        PROTO_3,
        null,
        "coupon/app/v2/app.proto"
      ) {
        // Adds the tagged string only when it is non-empty. For percent "15" that is 1 key byte, 1
        // length byte and 2 content bytes, so 4 bytes on top of the unknownFields length.
        override fun encodedSize(`value`: RelativeDiscount): Int {
          var size = value.unknownFields.size
          if (value.percent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.percent)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: RelativeDiscount) {
          if (value.percent != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.percent)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: RelativeDiscount) {
          writer.writeBytes(value.unknownFields)
          if (value.percent != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.percent)
        }

        // Starts percent at "", so a message without tag 1 decodes the same way as one that
        // carried an empty string.
        override fun decode(reader: ProtoReader): RelativeDiscount {
          var percent: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> percent = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RelativeDiscount(
            percent = percent,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields is cleared. percent is kept because its field annotation does not
        // mark it as redacted.
        override fun redact(`value`: RelativeDiscount): RelativeDiscount = value.copy(unknownFields =
            ByteString.EMPTY)
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Groups the conditions attached to a coupon: an optional Period, a UINT32 usages_max that is
   * absent on the wire when 0, the service_area group (any area or one area), the passenger_count
   * group (any count or a maximum), and a repeated list of DayTimePeriod entries. Each group
   * allows at most one member. Both members null is allowed and writes nothing for that group.
   */
  public class Validity(
    @field:WireField(
      tag = 1,
      adapter = "io.jallalio.protos.coupon.app.v2.Coupon${'$'}Validity${'$'}Period#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val period: Period? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "usagesMax",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val usages_max: Int = 0,
    @field:WireField(
      tag = 3,
      adapter = "io.jallalio.protos.coupon.app.v2.Coupon${'$'}Validity${'$'}AnyServiceArea#ADAPTER",
      jsonName = "anyServiceArea",
      oneofName = "service_area",
      schemaIndex = 2,
    )
    public val any_service_area: AnyServiceArea? = null,
    @field:WireField(
      tag = 4,
      adapter =
          "io.jallalio.protos.coupon.app.v2.Coupon${'$'}Validity${'$'}SingleServiceArea#ADAPTER",
      jsonName = "singleServiceArea",
      oneofName = "service_area",
      schemaIndex = 3,
    )
    public val single_service_area: SingleServiceArea? = null,
    @field:WireField(
      tag = 5,
      adapter =
          "io.jallalio.protos.coupon.app.v2.Coupon${'$'}Validity${'$'}AnyPassengerCount#ADAPTER",
      jsonName = "anyPassengerCount",
      oneofName = "passenger_count",
      schemaIndex = 4,
    )
    public val any_passenger_count: AnyPassengerCount? = null,
    @field:WireField(
      tag = 6,
      adapter =
          "io.jallalio.protos.coupon.app.v2.Coupon${'$'}Validity${'$'}MaxPassengerCount#ADAPTER",
      jsonName = "maxPassengerCount",
      oneofName = "passenger_count",
      schemaIndex = 5,
    )
    public val max_passenger_count: MaxPassengerCount? = null,
    day_times: List<DayTimePeriod> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Validity, Nothing>(ADAPTER, unknownFields) {
    // Declared in the class body rather than the constructor header so that the incoming argument
    // passes through immutableCopyOf before it is stored; "day_times" is the field name that
    // helper receives. Label REPEATED means each element is written as its own tag 7 entry, and
    // element order is kept.
    @field:WireField(
      tag = 7,
      adapter = "io.jallalio.protos.coupon.app.v2.Coupon${'$'}Validity${'$'}DayTimePeriod#ADAPTER",
      jsonName = "dayTimes",
      label = WireField.Label.REPEATED,
      schemaIndex = 6,
    )
    public val day_times: List<DayTimePeriod> = immutableCopyOf("day_times", day_times)

    // Checks the two oneof groups separately. A single service area together with a maximum
    // passenger count passes, while setting both service-area members throws even when the
    // passenger group is empty. The check lives here because the wire format itself allows both
    // tags of a group to appear.
    init {
      if (countNonNull(any_service_area, single_service_area) > 1) {
        throw IllegalArgumentException(
          "At most one of any_service_area, single_service_area may be non-null"
        )
      }
      if (countNonNull(any_passenger_count, max_passenger_count) > 1) {
        throw IllegalArgumentException(
          "At most one of any_passenger_count, max_passenger_count may be non-null"
        )
      }
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override public fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields first and then every field. day_times is compared as a list, so the
    // same entries in a different order make two Validity values unequal.
    override public fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Validity) return false
      if (unknownFields != other.unknownFields) return false
      if (period != other.period) return false
      if (usages_max != other.usages_max) return false
      if (any_service_area != other.any_service_area) return false
      if (single_service_area != other.single_service_area) return false
      if (any_passenger_count != other.any_passenger_count) return false
      if (max_passenger_count != other.max_passenger_count) return false
      if (day_times != other.day_times) return false
      return true
    }

    // Folds seven field hashes into the unknownFields hash with multiplier 37. Null group members
    // contribute 0, and the list hash depends on element order, which keeps it consistent with
    // equals. The result is cached under the same zero-means-unset rule as elsewhere.
    override public fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + period.hashCode()
        result = result * 37 + usages_max.hashCode()
        result = result * 37 + any_service_area.hashCode()
        result = result * 37 + single_service_area.hashCode()
        result = result * 37 + any_passenger_count.hashCode()
        result = result * 37 + max_passenger_count.hashCode()
        result = result * 37 + day_times.hashCode()
        hashCode = result
      }
      return result
    }

    // usages_max is always printed, while null members and an empty day_times list are left out,
    // so Validity() prints as Validity{usages_max=0}.
    override public fun toString(): String {
      val result = mutableListOf<String>()
      if (period != null) result += """period=$period"""
      result += """usages_max=$usages_max"""
      if (any_service_area != null) result += """any_service_area=$any_service_area"""
      if (single_service_area != null) result += """single_service_area=$single_service_area"""
      if (any_passenger_count != null) result += """any_passenger_count=$any_passenger_count"""
      if (max_passenger_count != null) result += """max_passenger_count=$max_passenger_count"""
      if (day_times.isNotEmpty()) result += """day_times=$day_times"""
      return result.joinToString(prefix = "Validity{", separator = ", ", postfix = "}")
    }

    // Goes through the constructor, so the group checks run again. To switch from any area to a
    // single area, pass any_service_area = null together with the new single_service_area, or the
    // init block throws.
    public fun copy(
      period: Period? = this.period,
      usages_max: Int = this.usages_max,
      any_service_area: AnyServiceArea? = this.any_service_area,
      single_service_area: SingleServiceArea? = this.single_service_area,
      any_passenger_count: AnyPassengerCount? = this.any_passenger_count,
      max_passenger_count: MaxPassengerCount? = this.max_passenger_count,
      day_times: List<DayTimePeriod> = this.day_times,
      unknownFields: ByteString = this.unknownFields,
    ): Validity = Validity(period, usages_max, any_service_area, single_service_area,
        any_passenger_count, max_passenger_count, day_times, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Validity> = object : ProtoAdapter<Validity>(
        FieldEncoding.LENGTH_DELIMITED,
        Validity::class,
        "type.googleapis.com/coupon.app.v2.Coupon.Validity",
        PROTO_3,
        null,
        "coupon/app/v2/app.proto"
      ) {
        // Oneof members and the list are passed without a null or empty check, just as encode
        // passes them, so the two must keep treating null and empty alike. With only
        // any_service_area set and no unknown bytes, the size is 2 bytes: one key byte and a zero
        // length.
        override fun encodedSize(`value`: Validity): Int {
          var size = value.unknownFields.size
          if (value.period != null) size += Period.ADAPTER.encodedSizeWithTag(1, value.period)
          if (value.usages_max != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.usages_max)
          size += AnyServiceArea.ADAPTER.encodedSizeWithTag(3, value.any_service_area)
          size += SingleServiceArea.ADAPTER.encodedSizeWithTag(4, value.single_service_area)
          size += AnyPassengerCount.ADAPTER.encodedSizeWithTag(5, value.any_passenger_count)
          size += MaxPassengerCount.ADAPTER.encodedSizeWithTag(6, value.max_passenger_count)
          size += DayTimePeriod.ADAPTER.asRepeated().encodedSizeWithTag(7, value.day_times)
          return size
        }

        // Writes tags in the order 1, 2, 7, 3, 4, 5, 6 and then the unknown bytes. Decoders accept
        // any tag order, but the reverse overload must mirror this exact sequence so that both
        // writers produce identical bytes.
        override fun encode(writer: ProtoWriter, `value`: Validity) {
          if (value.period != null) Period.ADAPTER.encodeWithTag(writer, 1, value.period)
          if (value.usages_max != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.usages_max)
          DayTimePeriod.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.day_times)
          AnyServiceArea.ADAPTER.encodeWithTag(writer, 3, value.any_service_area)
          SingleServiceArea.ADAPTER.encodeWithTag(writer, 4, value.single_service_area)
          AnyPassengerCount.ADAPTER.encodeWithTag(writer, 5, value.any_passenger_count)
          MaxPassengerCount.ADAPTER.encodeWithTag(writer, 6, value.max_passenger_count)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward sequence call by call, from unknown bytes back to period. Moving any
        // line here without the matching change in the forward encode makes the two writers
        // disagree.
        override fun encode(writer: ReverseProtoWriter, `value`: Validity) {
          writer.writeBytes(value.unknownFields)
          MaxPassengerCount.ADAPTER.encodeWithTag(writer, 6, value.max_passenger_count)
          AnyPassengerCount.ADAPTER.encodeWithTag(writer, 5, value.any_passenger_count)
          SingleServiceArea.ADAPTER.encodeWithTag(writer, 4, value.single_service_area)
          AnyServiceArea.ADAPTER.encodeWithTag(writer, 3, value.any_service_area)
          DayTimePeriod.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.day_times)
          if (value.usages_max != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.usages_max)
          if (value.period != null) Period.ADAPTER.encodeWithTag(writer, 1, value.period)
        }

        // Each tag 7 entry is appended to day_times in arrival order, while a repeated single
        // field or group member replaces the earlier value. Input that holds both members of one
        // group decodes both, and then makes the constructor throw.
        override fun decode(reader: ProtoReader): Validity {
          var period: Period? = null
          var usages_max: Int = 0
          val day_times = mutableListOf<DayTimePeriod>()
          var any_service_area: AnyServiceArea? = null
          var single_service_area: SingleServiceArea? = null
          var any_passenger_count: AnyPassengerCount? = null
          var max_passenger_count: MaxPassengerCount? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> period = Period.ADAPTER.decode(reader)
              2 -> usages_max = ProtoAdapter.UINT32.decode(reader)
              7 -> day_times.add(DayTimePeriod.ADAPTER.decode(reader))
              3 -> any_service_area = AnyServiceArea.ADAPTER.decode(reader)
              4 -> single_service_area = SingleServiceArea.ADAPTER.decode(reader)
              5 -> any_passenger_count = AnyPassengerCount.ADAPTER.decode(reader)
              6 -> max_passenger_count = MaxPassengerCount.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Validity(
            period = period,
            usages_max = usages_max,
            any_service_area = any_service_area,
            single_service_area = single_service_area,
            any_passenger_count = any_passenger_count,
            max_passenger_count = max_passenger_count,
            day_times = day_times,
            unknownFields = unknownFields
          )
        }

        // Redacts every nested message, and each day_times element through redactElements with
        // DayTimePeriod.ADAPTER. usages_max is kept, and unknown bytes are dropped.
        override fun redact(`value`: Validity): Validity = value.copy(
          period = value.period?.let { Period.ADAPTER.redact(it) },
          day_times = value.day_times.redactElements(DayTimePeriod.ADAPTER),
          any_service_area = value.any_service_area?.let { AnyServiceArea.ADAPTER.redact(it) },
          single_service_area = value.single_service_area?.let { SingleServiceArea.ADAPTER.redact(it) },
          any_passenger_count = value.any_passenger_count?.let { AnyPassengerCount.ADAPTER.redact(it) },
          max_passenger_count = value.max_passenger_count?.let { MaxPassengerCount.ADAPTER.redact(it)
              },
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    // Has no fields of its own; its only role is to be the non-null member that selects the any
    // branch of passenger_count. Because a oneof member is written whenever it is non-null, it
    // appears as tag 5 with zero length, 2 bytes, plus any unknown bytes it carries.
    public class AnyPassengerCount(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<AnyPassengerCount, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override public fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * With no declared fields, two instances are equal exactly when their unknown bytes match,
       * so any two fresh instances are equal.
       */
      override public fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AnyPassengerCount) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      /**
       * Not cached, because it is only the unknownFields hash.
       */
      override public fun hashCode(): Int = unknownFields.hashCode()

      override public fun toString(): String =
          "AnyPassengerCount{"+""+"}"

      public fun copy(unknownFields: ByteString = this.unknownFields): AnyPassengerCount =
          AnyPassengerCount(unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AnyPassengerCount> = object : ProtoAdapter<AnyPassengerCount>(
          FieldEncoding.LENGTH_DELIMITED,
          AnyPassengerCount::class,
          "type.googleapis.com/coupon.app.v2.Coupon.Validity.AnyPassengerCount",
          PROTO_3,
          null,
          "coupon/app/v2/app.proto"
        ) {
          // The size is just the length of unknownFields, 0 for a fresh instance, so the parent's
          // key and zero-length prefix are the only bytes written.
          override fun encodedSize(`value`: AnyPassengerCount): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: AnyPassengerCount) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: AnyPassengerCount) {
            writer.writeBytes(value.unknownFields)
          }

          // Passes readUnknownField directly because no tag is known here. Any field found inside
          // is kept as raw bytes rather than rejected.
          override fun decode(reader: ProtoReader): AnyPassengerCount {
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return AnyPassengerCount(
              unknownFields = unknownFields
            )
          }

          // The result carries no bytes, so it equals AnyPassengerCount().
          override fun redact(`value`: AnyPassengerCount): AnyPassengerCount = value.copy(unknownFields
              = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // Same empty-marker shape as AnyPassengerCount, but it selects the any branch of service_area
    // and is written under Validity tag 3.
    public class AnyServiceArea(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<AnyServiceArea, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override public fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override public fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AnyServiceArea) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override public fun hashCode(): Int = unknownFields.hashCode()

      override public fun toString(): String = "AnyServiceArea{"+""+"}"

      public fun copy(unknownFields: ByteString = this.unknownFields): AnyServiceArea =
          AnyServiceArea(unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AnyServiceArea> = object : ProtoAdapter<AnyServiceArea>(
          FieldEncoding.LENGTH_DELIMITED,
          AnyServiceArea::class,
          "type.googleapis.com/coupon.app.v2.Coupon.Validity.AnyServiceArea",
          PROTO_3,
          null,
          "coupon/app/v2/app.proto"
        ) {
          override fun encodedSize(`value`: AnyServiceArea): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: AnyServiceArea) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: AnyServiceArea) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): AnyServiceArea {
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return AnyServiceArea(
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: AnyServiceArea): AnyServiceArea = value.copy(unknownFields =
              ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // Pairs a day selector with a list of time windows. The day group holds either a DaysPeriod
    // range or a single day_of_week number. day_of_week is a nullable Int, so 0 is a real choice,
    // distinct from null, and is written on the wire, unlike the 0 defaults of the plain scalar
    // fields. No range is checked for either member.
    public class DayTimePeriod(
      @field:WireField(
        tag = 1,
        adapter =
            "io.jallalio.protos.coupon.app.v2.Coupon${'$'}Validity${'$'}DayTimePeriod${'$'}DaysPeriod#ADAPTER",
        jsonName = "daysOfWeek",
        oneofName = "day",
        schemaIndex = 0,
      )
      public val days_of_week: DaysPeriod? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "dayOfWeek",
        oneofName = "day",
        schemaIndex = 1,
      )
      public val day_of_week: Int? = null,
      time_periods: List<TimePeriod> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<DayTimePeriod, Nothing>(ADAPTER, unknownFields) {
      /**
       * Stored after immutableCopyOf, as with day_times in Validity. Each element is written as a
       * separate tag 3 entry, in list order.
       */
      @field:WireField(
        tag = 3,
        adapter =
            "io.jallalio.protos.coupon.app.v2.Coupon${'$'}Validity${'$'}DayTimePeriod${'$'}TimePeriod#ADAPTER",
        jsonName = "timePeriods",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
      )
      public val time_periods: List<TimePeriod> = immutableCopyOf("time_periods", time_periods)

      /**
       * Allows a range, a single day, or neither, but never both. DayTimePeriod(DaysPeriod(1, 5),
       * 3) throws.
       */
      init {
        if (countNonNull(days_of_week, day_of_week) > 1) {
          throw IllegalArgumentException(
            "At most one of days_of_week, day_of_week may be non-null"
          )
        }
      }

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override public fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override public fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DayTimePeriod) return false
        if (unknownFields != other.unknownFields) return false
        if (days_of_week != other.days_of_week) return false
        if (day_of_week != other.day_of_week) return false
        if (time_periods != other.time_periods) return false
        return true
      }

      /**
       * Both null and 0 in day_of_week contribute 0 to the hash, so DayTimePeriod(day_of_week = 0)
       * and DayTimePeriod() share a hash even though equals tells them apart.
       */
      override public fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + days_of_week.hashCode()
          result = result * 37 + day_of_week.hashCode()
          result = result * 37 + time_periods.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * DayTimePeriod(day_of_week = 0) prints as DayTimePeriod{day_of_week=0}, while
       * DayTimePeriod() prints as DayTimePeriod{}.
       */
      override public fun toString(): String {
        val result = mutableListOf<String>()
        if (days_of_week != null) result += """days_of_week=$days_of_week"""
        if (day_of_week != null) result += """day_of_week=$day_of_week"""
        if (time_periods.isNotEmpty()) result += """time_periods=$time_periods"""
        return result.joinToString(prefix = "DayTimePeriod{", separator = ", ", postfix = "}")
      }

      public fun copy(
        days_of_week: DaysPeriod? = this.days_of_week,
        day_of_week: Int? = this.day_of_week,
        time_periods: List<TimePeriod> = this.time_periods,
        unknownFields: ByteString = this.unknownFields,
      ): DayTimePeriod = DayTimePeriod(days_of_week, day_of_week, time_periods, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DayTimePeriod> = object : ProtoAdapter<DayTimePeriod>(
          FieldEncoding.LENGTH_DELIMITED,
          DayTimePeriod::class,
          "type.googleapis.com/coupon.app.v2.Coupon.Validity.DayTimePeriod",
          PROTO_3,
          null,
          "coupon/app/v2/app.proto"
        ) {
          // Adds the day members and the list unconditionally, matching encode. A day_of_week of 0
          // or of 5 costs 2 bytes each, one key byte and one varint byte, because a non-null
          // member is written even when it is 0.
          override fun encodedSize(`value`: DayTimePeriod): Int {
            var size = value.unknownFields.size
            size += DaysPeriod.ADAPTER.encodedSizeWithTag(1, value.days_of_week)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.day_of_week)
            size += TimePeriod.ADAPTER.asRepeated().encodedSizeWithTag(3, value.time_periods)
            return size
          }

          // Writes the time_periods entries (tag 3) before the day group (tags 1 and 2), then the
          // unknown bytes. The reverse overload below must keep this same sequence reversed.
          override fun encode(writer: ProtoWriter, `value`: DayTimePeriod) {
            TimePeriod.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.time_periods)
            DaysPeriod.ADAPTER.encodeWithTag(writer, 1, value.days_of_week)
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.day_of_week)
            writer.writeBytes(value.unknownFields)
          }

          // Reverses the forward sequence exactly: unknown bytes, tag 2, tag 1, then the list,
          // with the writer filling from the end.
          override fun encode(writer: ReverseProtoWriter, `value`: DayTimePeriod) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.day_of_week)
            DaysPeriod.ADAPTER.encodeWithTag(writer, 1, value.days_of_week)
            TimePeriod.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.time_periods)
          }

          // Each tag 3 entry is appended in order. A later tag 1 or tag 2 replaces the earlier
          // value of the same tag, while the presence of both tags triggers the constructor check.
          override fun decode(reader: ProtoReader): DayTimePeriod {
            var days_of_week: DaysPeriod? = null
            var day_of_week: Int? = null
            val time_periods = mutableListOf<TimePeriod>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> days_of_week = DaysPeriod.ADAPTER.decode(reader)
                2 -> day_of_week = ProtoAdapter.UINT32.decode(reader)
                3 -> time_periods.add(TimePeriod.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return DayTimePeriod(
              days_of_week = days_of_week,
              day_of_week = day_of_week,
              time_periods = time_periods,
              unknownFields = unknownFields
            )
          }

          // Redacts the DaysPeriod and each TimePeriod. day_of_week is kept, since it is a plain
          // number.
          override fun redact(`value`: DayTimePeriod): DayTimePeriod = value.copy(
            days_of_week = value.days_of_week?.let { DaysPeriod.ADAPTER.redact(it) },
            time_periods = value.time_periods.redactElements(TimePeriod.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }

      /**
       * An inclusive-looking range with from and until as UINT32 values. The constructor accepts
       * any two values, so any relation between them is left to callers. Either bound equal to 0
       * is omitted on the wire.
       */
      public class DaysPeriod(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#UINT32",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        public val from: Int = 0,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#UINT32",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
        )
        public val until: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<DaysPeriod, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN,
        )
        override public fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override public fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is DaysPeriod) return false
          if (unknownFields != other.unknownFields) return false
          if (from != other.from) return false
          if (until != other.until) return false
          return true
        }

        /**
         * For from 1 and until 5 the result is (u*37+1)*37+5, which is u*1369+42, where u is the
         * unknownFields hash.
         */
        override public fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + from.hashCode()
            result = result * 37 + until.hashCode()
            hashCode = result
          }
          return result
        }

        /**
         * Always prints both bounds, so DaysPeriod(1, 5) prints as DaysPeriod{from=1, until=5}.
         */
        override public fun toString(): String {
          val result = mutableListOf<String>()
          result += """from=$from"""
          result += """until=$until"""
          return result.joinToString(prefix = "DaysPeriod{", separator = ", ", postfix = "}")
        }

        public fun copy(
          from: Int = this.from,
          until: Int = this.until,
          unknownFields: ByteString = this.unknownFields,
        ): DaysPeriod = DaysPeriod(from, until, unknownFields)

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<DaysPeriod> = object : ProtoAdapter<DaysPeriod>(
            FieldEncoding.LENGTH_DELIMITED,
            DaysPeriod::class,
            "type.googleapis.com/coupon.app.v2.Coupon.Validity.DayTimePeriod.DaysPeriod",
            PROTO_3,
            null,
            "coupon/app/v2/app.proto"
          ) {
            // DaysPeriod(1, 5) costs 4 bytes, two bytes per field. DaysPeriod() costs 0 bytes, yet
            // as a non-null days_of_week it is still emitted by its parent as tag 1 with zero
            // length.
            override fun encodedSize(`value`: DaysPeriod): Int {
              var size = value.unknownFields.size
              if (value.from != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.from)
              if (value.until != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.until)
              return size
            }

            override fun encode(writer: ProtoWriter, `value`: DaysPeriod) {
              if (value.from != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.from)
              if (value.until != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.until)
              writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: DaysPeriod) {
              writer.writeBytes(value.unknownFields)
              if (value.until != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.until)
              if (value.from != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.from)
            }

            // Absent tags leave 0, so a bound that was never sent and one explicitly set to 0
            // decode identically.
            override fun decode(reader: ProtoReader): DaysPeriod {
              var from: Int = 0
              var until: Int = 0
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> from = ProtoAdapter.UINT32.decode(reader)
                  2 -> until = ProtoAdapter.UINT32.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return DaysPeriod(
                from = from,
                until = until,
                unknownFields = unknownFields
              )
            }

            override fun redact(`value`: DaysPeriod): DaysPeriod = value.copy(unknownFields =
                ByteString.EMPTY)
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * A time window made of two optional LocalTime values. A null bound is skipped on encode,
       * and nothing here requires until to follow from.
       */
      public class TimePeriod(
        @field:WireField(
          tag = 1,
          adapter = "io.jallalio.protos.coupon.app.v2.Coupon${'$'}Validity${'$'}LocalTime#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        public val from: LocalTime? = null,
        @field:WireField(
          tag = 2,
          adapter = "io.jallalio.protos.coupon.app.v2.Coupon${'$'}Validity${'$'}LocalTime#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
        )
        public val until: LocalTime? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<TimePeriod, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN,
        )
        override public fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override public fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is TimePeriod) return false
          if (unknownFields != other.unknownFields) return false
          if (from != other.from) return false
          if (until != other.until) return false
          return true
        }

        /**
         * Null bounds contribute 0, so TimePeriod() hashes from unknownFields alone, as (u*37)*37.
         */
        override public fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + from.hashCode()
            result = result * 37 + until.hashCode()
            hashCode = result
          }
          return result
        }

        /**
         * Prints only the bounds that are present, so TimePeriod() prints as TimePeriod{}.
         */
        override public fun toString(): String {
          val result = mutableListOf<String>()
          if (from != null) result += """from=$from"""
          if (until != null) result += """until=$until"""
          return result.joinToString(prefix = "TimePeriod{", separator = ", ", postfix = "}")
        }

        public fun copy(
          from: LocalTime? = this.from,
          until: LocalTime? = this.until,
          unknownFields: ByteString = this.unknownFields,
        ): TimePeriod = TimePeriod(from, until, unknownFields)

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<TimePeriod> = object : ProtoAdapter<TimePeriod>(
            FieldEncoding.LENGTH_DELIMITED,
            TimePeriod::class,
            "type.googleapis.com/coupon.app.v2.Coupon.Validity.DayTimePeriod.TimePeriod",
            PROTO_3,
            null,
            "coupon/app/v2/app.proto"
          ) {
            // A present LocalTime(0, 0) has an empty body but is still written as its tag with
            // zero length. TimePeriod(from = LocalTime()) therefore costs 2 bytes and differs on
            // the wire from TimePeriod().
            override fun encodedSize(`value`: TimePeriod): Int {
              var size = value.unknownFields.size
              if (value.from != null) size += LocalTime.ADAPTER.encodedSizeWithTag(1, value.from)
              if (value.until != null) size += LocalTime.ADAPTER.encodedSizeWithTag(2, value.until)
              return size
            }

            override fun encode(writer: ProtoWriter, `value`: TimePeriod) {
              if (value.from != null) LocalTime.ADAPTER.encodeWithTag(writer, 1, value.from)
              if (value.until != null) LocalTime.ADAPTER.encodeWithTag(writer, 2, value.until)
              writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: TimePeriod) {
              writer.writeBytes(value.unknownFields)
              if (value.until != null) LocalTime.ADAPTER.encodeWithTag(writer, 2, value.until)
              if (value.from != null) LocalTime.ADAPTER.encodeWithTag(writer, 1, value.from)
            }

            // A repeated tag replaces the earlier bound, and the inner LocalTime is read by its
            // own adapter from the length-delimited region.
            override fun decode(reader: ProtoReader): TimePeriod {
              var from: LocalTime? = null
              var until: LocalTime? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> from = LocalTime.ADAPTER.decode(reader)
                  2 -> until = LocalTime.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return TimePeriod(
                from = from,
                until = until,
                unknownFields = unknownFields
              )
            }

            // Redacts each present bound through LocalTime.ADAPTER and clears unknown bytes. Null
            // bounds stay null.
            override fun redact(`value`: TimePeriod): TimePeriod = value.copy(
              from = value.from?.let { LocalTime.ADAPTER.redact(it) },
              until = value.until?.let { LocalTime.ADAPTER.redact(it) },
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }
    }

    // An hour and minute pair held as UINT32 values without range checks, so LocalTime(25, 99)
    // constructs without complaint. Inside Validity this simple name refers to this nested class,
    // not to java.time.LocalTime, which is not imported here.
    public class LocalTime(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val hour: Int = 0,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val minute: Int = 0,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<LocalTime, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override public fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override public fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocalTime) return false
        if (unknownFields != other.unknownFields) return false
        if (hour != other.hour) return false
        if (minute != other.minute) return false
        return true
      }

      /**
       * For hour 9 and minute 30 the result is (u*37+9)*37+30, which is u*1369+363, where u is the
       * unknownFields hash.
       */
      override public fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + hour.hashCode()
          result = result * 37 + minute.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Always prints both parts, so LocalTime(9, 30) prints as LocalTime{hour=9, minute=30} and
       * LocalTime() prints zeros.
       */
      override public fun toString(): String {
        val result = mutableListOf<String>()
        result += """hour=$hour"""
        result += """minute=$minute"""
        return result.joinToString(prefix = "LocalTime{", separator = ", ", postfix = "}")
      }

      public fun copy(
        hour: Int = this.hour,
        minute: Int = this.minute,
        unknownFields: ByteString = this.unknownFields,
      ): LocalTime = LocalTime(hour, minute, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<LocalTime> = object : ProtoAdapter<LocalTime>(
          FieldEncoding.LENGTH_DELIMITED,
          LocalTime::class,
          "type.googleapis.com/coupon.app.v2.Coupon.Validity.LocalTime",
          PROTO_3,
          null,
          "coupon/app/v2/app.proto"
        ) {
          // LocalTime(9, 30) costs 4 bytes, two per field. LocalTime(0, 30) costs 2 bytes, because
          // an hour of 0 is skipped.
          override fun encodedSize(`value`: LocalTime): Int {
            var size = value.unknownFields.size
            if (value.hour != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.hour)
            if (value.minute != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.minute)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: LocalTime) {
            if (value.hour != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.hour)
            if (value.minute != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.minute)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: LocalTime) {
            writer.writeBytes(value.unknownFields)
            if (value.minute != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.minute)
            if (value.hour != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.hour)
          }

          // Missing tags leave 0, so midnight and an absent time decode to equal objects.
          override fun decode(reader: ProtoReader): LocalTime {
            var hour: Int = 0
            var minute: Int = 0
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> hour = ProtoAdapter.UINT32.decode(reader)
                2 -> minute = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return LocalTime(
              hour = hour,
              minute = minute,
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: LocalTime): LocalTime = value.copy(unknownFields =
              ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // The member that selects the maximum branch of passenger_count. A max of 0 is omitted from
    // its own body, but the member is still written by its parent and still selects this branch.
    public class MaxPassengerCount(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val max: Int = 0,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<MaxPassengerCount, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override public fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override public fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MaxPassengerCount) return false
        if (unknownFields != other.unknownFields) return false
        if (max != other.max) return false
        return true
      }

      /**
       * Folds max into the unknownFields hash: max 4 gives u*37+4.
       */
      override public fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + max.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Always prints max, so MaxPassengerCount() prints as MaxPassengerCount{max=0}.
       */
      override public fun toString(): String {
        val result = mutableListOf<String>()
        result += """max=$max"""
        return result.joinToString(prefix = "MaxPassengerCount{", separator = ", ", postfix = "}")
      }

      public fun copy(max: Int = this.max, unknownFields: ByteString = this.unknownFields):
          MaxPassengerCount = MaxPassengerCount(max, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<MaxPassengerCount> =
            object : ProtoAdapter<MaxPassengerCount>(
          FieldEncoding.LENGTH_DELIMITED,
          MaxPassengerCount::class,
          "type.googleapis.com/coupon.app.v2.Coupon.Validity.MaxPassengerCount",
          PROTO_3,
          null,
          "coupon/app/v2/app.proto"
        ) {
          // max 4 costs 2 bytes. max 200 costs 3 bytes, because values of 128 or more need a
          // second varint byte.
          override fun encodedSize(`value`: MaxPassengerCount): Int {
            var size = value.unknownFields.size
            if (value.max != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.max)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: MaxPassengerCount) {
            if (value.max != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.max)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: MaxPassengerCount) {
            writer.writeBytes(value.unknownFields)
            if (value.max != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.max)
          }

          // A repeated tag 1 keeps the last value, and absence leaves 0.
          override fun decode(reader: ProtoReader): MaxPassengerCount {
            var max: Int = 0
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> max = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return MaxPassengerCount(
              max = max,
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: MaxPassengerCount): MaxPassengerCount = value.copy(unknownFields =
              ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // The date range of a coupon, with two optional LocalDateTime bounds that are handled entirely
    // by LocalDateTime.ADAPTER. Null bounds are skipped, and no ordering between them is checked
    // here.
    public class Period(
      @field:WireField(
        tag = 1,
        adapter = "io.jallalio.protos.coupon.app.v2.LocalDateTime#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val from: LocalDateTime? = null,
      @field:WireField(
        tag = 2,
        adapter = "io.jallalio.protos.coupon.app.v2.LocalDateTime#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val until: LocalDateTime? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Period, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override public fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override public fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Period) return false
        if (unknownFields != other.unknownFields) return false
        if (from != other.from) return false
        if (until != other.until) return false
        return true
      }

      override public fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + from.hashCode()
          result = result * 37 + until.hashCode()
          hashCode = result
        }
        return result
      }

      override public fun toString(): String {
        val result = mutableListOf<String>()
        if (from != null) result += """from=$from"""
        if (until != null) result += """until=$until"""
        return result.joinToString(prefix = "Period{", separator = ", ", postfix = "}")
      }

      public fun copy(
        from: LocalDateTime? = this.from,
        until: LocalDateTime? = this.until,
        unknownFields: ByteString = this.unknownFields,
      ): Period = Period(from, until, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Period> = object : ProtoAdapter<Period>(
          FieldEncoding.LENGTH_DELIMITED,
          Period::class,
          "type.googleapis.com/coupon.app.v2.Coupon.Validity.Period",
          PROTO_3,
          null,
          "coupon/app/v2/app.proto"
        ) {
          // Adds a tagged bound only when it is present, keeping the same conditions as both
          // encode overloads.
          override fun encodedSize(`value`: Period): Int {
            var size = value.unknownFields.size
            if (value.from != null) size += LocalDateTime.ADAPTER.encodedSizeWithTag(1, value.from)
            if (value.until != null) size += LocalDateTime.ADAPTER.encodedSizeWithTag(2, value.until)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: Period) {
            if (value.from != null) LocalDateTime.ADAPTER.encodeWithTag(writer, 1, value.from)
            if (value.until != null) LocalDateTime.ADAPTER.encodeWithTag(writer, 2, value.until)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: Period) {
            writer.writeBytes(value.unknownFields)
            if (value.until != null) LocalDateTime.ADAPTER.encodeWithTag(writer, 2, value.until)
            if (value.from != null) LocalDateTime.ADAPTER.encodeWithTag(writer, 1, value.from)
          }

          // A repeated tag replaces the earlier bound, and an absent tag leaves that bound null.
          override fun decode(reader: ProtoReader): Period {
            var from: LocalDateTime? = null
            var until: LocalDateTime? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> from = LocalDateTime.ADAPTER.decode(reader)
                2 -> until = LocalDateTime.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Period(
              from = from,
              until = until,
              unknownFields = unknownFields
            )
          }

          // Redacts both bounds through LocalDateTime.ADAPTER and drops the unknown bytes.
          override fun redact(`value`: Period): Period = value.copy(
            from = value.from?.let { LocalDateTime.ADAPTER.redact(it) },
            until = value.until?.let { LocalDateTime.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // The member that selects a single area in service_area, identified by a free-form string with
    // no format check. An empty string is omitted from the body, but the member itself is still
    // written under Validity tag 4.
    public class SingleServiceArea(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "serviceAreaUuid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val service_area_uuid: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<SingleServiceArea, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override public fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override public fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SingleServiceArea) return false
        if (unknownFields != other.unknownFields) return false
        if (service_area_uuid != other.service_area_uuid) return false
        return true
      }

      override public fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + service_area_uuid.hashCode()
          hashCode = result
        }
        return result
      }

      override public fun toString(): String {
        val result = mutableListOf<String>()
        // The string always appears, after sanitize, even when it is empty.
        result += """service_area_uuid=${sanitize(service_area_uuid)}"""
        return result.joinToString(prefix = "SingleServiceArea{", separator = ", ", postfix = "}")
      }

      public fun copy(
        service_area_uuid: String = this.service_area_uuid,
        unknownFields: ByteString = this.unknownFields,
      ): SingleServiceArea = SingleServiceArea(service_area_uuid, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SingleServiceArea> = object :
            ProtoAdapter<SingleServiceArea>(
          FieldEncoding.LENGTH_DELIMITED,
          SingleServiceArea::class,
          "type.googleapis.com/coupon.app.v2.Coupon.Validity.SingleServiceArea",
          PROTO_3,
          null,
          "coupon/app/v2/app.proto"
        ) {
          // A 36-character ASCII string costs 38 bytes: 1 key byte, 1 length byte and 36 content
          // bytes. An empty string adds nothing.
          override fun encodedSize(`value`: SingleServiceArea): Int {
            var size = value.unknownFields.size
            if (value.service_area_uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                value.service_area_uuid)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: SingleServiceArea) {
            if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.service_area_uuid)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: SingleServiceArea) {
            writer.writeBytes(value.unknownFields)
            if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.service_area_uuid)
          }

          // Starts at "", so a missing tag and an empty value decode the same way.
          override fun decode(reader: ProtoReader): SingleServiceArea {
            var service_area_uuid: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> service_area_uuid = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return SingleServiceArea(
              service_area_uuid = service_area_uuid,
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: SingleServiceArea): SingleServiceArea = value.copy(unknownFields =
              ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }

  /**
   * Checks unknownFields first and then each field. validity and the discounts are compared
   * through their own equals methods, so equality reaches all the way down the nested messages.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Coupon) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (code != other.code) return false
    if (usages_count != other.usages_count) return false
    if (validity != other.validity) return false
    if (relative_discount != other.relative_discount) return false
    if (absolute_discount != other.absolute_discount) return false
    return true
  }

  /**
   * Folds six field hashes into the unknownFields hash with multiplier 37. A nested message
   * contributes its own cached hash, or 0 when null, and the result is cached under the
   * zero-means-unset rule.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + usages_count.hashCode()
      result = result * 37 + validity.hashCode()
      result = result * 37 + relative_discount.hashCode()
      result = result * 37 + absolute_discount.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * id, code and usages_count are always printed, with the strings passed through sanitize. A
   * coupon with no validity and no discount prints only those three fields.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """code=${sanitize(code)}"""
    result += """usages_count=$usages_count"""
    if (validity != null) result += """validity=$validity"""
    if (relative_discount != null) result += """relative_discount=$relative_discount"""
    if (absolute_discount != null) result += """absolute_discount=$absolute_discount"""
    return result.joinToString(prefix = "Coupon{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so switching discounts needs both arguments:
   * copy(relative_discount = null, absolute_discount = x). Passing only the new one while the
   * other is set throws.
   */
  public fun copy(
    id: String = this.id,
    code: String = this.code,
    usages_count: Int = this.usages_count,
    validity: Validity? = this.validity,
    relative_discount: RelativeDiscount? = this.relative_discount,
    absolute_discount: AbsoluteDiscount? = this.absolute_discount,
    unknownFields: ByteString = this.unknownFields,
  ): Coupon = Coupon(id, code, usages_count, validity, relative_discount, absolute_discount,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Coupon> = object : ProtoAdapter<Coupon>(
      FieldEncoding.LENGTH_DELIMITED,
      Coupon::class,
      "type.googleapis.com/coupon.app.v2.Coupon",
      PROTO_3,
      null,
      "coupon/app/v2/app.proto"
    ) {
      // For id "c1", code "SAVE" and usages_count 300 the size is 4 + 6 + 3 = 13 bytes plus the
      // unknownFields length, because 300 needs a two-byte varint. Nested sizes come from each
      // child adapter's encodedSizeWithTag.
      override fun encodedSize(`value`: Coupon): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.code)
        if (value.usages_count != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.usages_count)
        if (value.validity != null) size += Validity.ADAPTER.encodedSizeWithTag(4, value.validity)
        size += RelativeDiscount.ADAPTER.encodedSizeWithTag(5, value.relative_discount)
        size += AbsoluteDiscount.ADAPTER.encodedSizeWithTag(6, value.absolute_discount)
        return size
      }

      // Writes tags 1 to 6 in order and then the unknown bytes. Discount members are passed
      // without a null check, the same way encodedSize counts them.
      override fun encode(writer: ProtoWriter, `value`: Coupon) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
        if (value.usages_count != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.usages_count)
        if (value.validity != null) Validity.ADAPTER.encodeWithTag(writer, 4, value.validity)
        RelativeDiscount.ADAPTER.encodeWithTag(writer, 5, value.relative_discount)
        AbsoluteDiscount.ADAPTER.encodeWithTag(writer, 6, value.absolute_discount)
        writer.writeBytes(value.unknownFields)
      }

      // Reverses the forward order exactly, from the unknown bytes back to id, so both writers
      // emit identical bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: Coupon) {
        writer.writeBytes(value.unknownFields)
        AbsoluteDiscount.ADAPTER.encodeWithTag(writer, 6, value.absolute_discount)
        RelativeDiscount.ADAPTER.encodeWithTag(writer, 5, value.relative_discount)
        if (value.validity != null) Validity.ADAPTER.encodeWithTag(writer, 4, value.validity)
        if (value.usages_count != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.usages_count)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Each nested message is decoded by its adapter from its own length-delimited region. A
      // second tag 4 replaces the whole earlier Validity, and tags 5 and 6 together make the
      // constructor throw.
      override fun decode(reader: ProtoReader): Coupon {
        var id: String = ""
        var code: String = ""
        var usages_count: Int = 0
        var validity: Validity? = null
        var relative_discount: RelativeDiscount? = null
        var absolute_discount: AbsoluteDiscount? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> code = ProtoAdapter.STRING.decode(reader)
            3 -> usages_count = ProtoAdapter.UINT32.decode(reader)
            4 -> validity = Validity.ADAPTER.decode(reader)
            5 -> relative_discount = RelativeDiscount.ADAPTER.decode(reader)
            6 -> absolute_discount = AbsoluteDiscount.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Coupon(
          id = id,
          code = code,
          usages_count = usages_count,
          validity = validity,
          relative_discount = relative_discount,
          absolute_discount = absolute_discount,
          unknownFields = unknownFields
        )
      }

      // id, code and usages_count are kept. The nested messages are redacted recursively, and the
      // unknown bytes are cleared at this level.
      override fun redact(`value`: Coupon): Coupon = value.copy(
        validity = value.validity?.let { Validity.ADAPTER.redact(it) },
        relative_discount = value.relative_discount?.let { RelativeDiscount.ADAPTER.redact(it) },
        absolute_discount = value.absolute_discount?.let { AbsoluteDiscount.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // Serialization version constant for Coupon itself, kept at 0 like the nested classes.
    private const val serialVersionUID: Long = 0L
  }
}

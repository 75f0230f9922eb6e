/*
 * Defines immutable proto3 message types that describe a coupon together with whether it can be
 * redeemed, plus the Wire ProtoAdapters that size, encode, decode and redact them. The top-level
 * message holds an optional coupon, a deprecated boolean flag and a one-of named "redeemability"
 * that is either an empty Redeemable marker or a NotRedeemable message. NotRedeemable in turn
 * holds a one-of named "reason" over four empty marker messages. Constructors and copy both
 * enforce the one-of rules, so building or decoding a message with two members of the same one-of
 * throws. Unknown fields survive a decode/encode round trip byte for byte, and redact is the only
 * path that drops them.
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
import com.squareup.wire.`internal`.countNonNull
import okio.ByteString
import kotlin.DeprecationLevel

/**
 * Fields with OMIT_IDENTITY are left off the wire when they hold their default: coupon when null,
 * redeemable when false. The two oneofName fields share the group "redeemability", and the
 * constructor rejects instances where both are set.
 */
class CouponWithRedeemability(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.coupon.app.v2.Coupon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val coupon: Coupon? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @Deprecated("redeemable is deprecated")
  val redeemable: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.coupon.app.v2.CouponWithRedeemability${'$'}Redeemable#ADAPTER",
    jsonName = "redeemableCoupon",
    oneofName = "redeemability",
    schemaIndex = 2,
  )
  val redeemable_coupon: Redeemable? = null,
  @field:WireField(
    tag = 4,
    adapter = "io.jallalio.protos.coupon.app.v2.CouponWithRedeemability${'$'}NotRedeemable#ADAPTER",
    jsonName = "notRedeemableCoupon",
    oneofName = "redeemability",
    schemaIndex = 3,
  )
  val not_redeemable_coupon: NotRedeemable? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CouponWithRedeemability, Nothing>(ADAPTER, unknownFields) {
  /**
   * Enforces the one-of as a constructor rule, so it runs for direct construction, copy and decode
   * alike. For example, a payload carrying both tag 3 and tag 4 makes decode pass two non-null
   * values here, and require throws IllegalArgumentException instead of returning a message.
   */
  init {
    require(countNonNull(redeemable_coupon, not_redeemable_coupon) <= 1) {
      "At most one of redeemable_coupon, not_redeemable_coupon may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers, so changes to a message are
   * made through copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so switching the one-of member requires nulling
   * the old one in the same call. For example, copy(not_redeemable_coupon = NotRedeemable()) on an
   * instance that already has redeemable_coupon leaves two members non-null, and the init check
   * throws.
   */
  fun copy(
    coupon: Coupon? = this.coupon,
    redeemable: Boolean = this.redeemable,
    redeemable_coupon: Redeemable? = this.redeemable_coupon,
    not_redeemable_coupon: NotRedeemable? = this.not_redeemable_coupon,
    unknownFields: ByteString = this.unknownFields,
  ): CouponWithRedeemability = CouponWithRedeemability(coupon, redeemable, redeemable_coupon,
      not_redeemable_coupon, unknownFields)

  /**
   * Compares unknownFields first, so two messages with identical known fields but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CouponWithRedeemability) return false
    if (unknownFields != other.unknownFields) return false
    if (coupon != other.coupon) return false
    if (redeemable != other.redeemable) return false
    if (redeemable_coupon != other.redeemable_coupon) return false
    if (not_redeemable_coupon != other.not_redeemable_coupon) return false
    return true
  }

  /**
   * Caches the result in the base class's hashCode field, where 0 means not yet computed. A hash
   * that really works out to 0 is therefore recomputed on every call, which is correct but not
   * cached. Each step multiplies by 37 and adds the next field's hash, with 0 for a null field.
   * For example, with unknown-field hash u and every field null or false, the value is ((u*37 +
   * 0)*37 + false.hashCode())*37*37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (coupon?.hashCode() ?: 0)
      result = result * 37 + redeemable.hashCode()
      result = result * 37 + (redeemable_coupon?.hashCode() ?: 0)
      result = result * 37 + (not_redeemable_coupon?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Prints coupon and the one-of members only when non-null, prints redeemable always, and never
   * prints unknown fields. A default instance therefore prints as
   * CouponWithRedeemability{redeemable=false}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (coupon != null) result += """coupon=$coupon"""
    result += """redeemable=$redeemable"""
    if (redeemable_coupon != null) result += """redeemable_coupon=$redeemable_coupon"""
    if (not_redeemable_coupon != null) result += """not_redeemable_coupon=$not_redeemable_coupon"""
    return result.joinToString(prefix = "CouponWithRedeemability{", separator = ", ", postfix = "}")
  }

  /**
   * Has no declared fields, so choosing this one-of member is itself the information. The only
   * state it carries is unknown fields read from the wire.
   */
  class Redeemable(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Redeemable, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Only unknown fields can vary, so copy either keeps them or replaces them.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): Redeemable =
        Redeemable(unknownFields)

    /**
     * Two instances differ only when their unknown bytes differ; a freshly constructed Redeemable
     * equals any other one that has no unknown fields.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Redeemable) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Not cached, because hashing only the unknown-field bytes needs no stored result.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Fixed text: unknown fields are never shown.
     */
    override fun toString(): String = "Redeemable{}"

    companion object {
      /**
       * Length-delimited, so when this message is nested it is written as a tag, a length and a
       * body. The type URL and the proto source path identify it to Wire's schema and Any
       * handling.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Redeemable> = object : ProtoAdapter<Redeemable>(
        FieldEncoding.LENGTH_DELIMITED, 
        Redeemable::class, 
        "type.googleapis.com/coupon.app.v2.CouponWithRedeemability.Redeemable", 
        PROTO_3, 
        null, 
        "coupon/app/v2/app.proto"
      ) {
        // The body is exactly the retained unknown bytes, so a plain instance has size 0. Nested
        // under tag 3, it still costs one key byte plus one length byte.
        override fun encodedSize(value: Redeemable): Int = value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: Redeemable) {
          // Writes the retained bytes back unchanged, which is how fields this schema does not
          // know survive a round trip.
          writer.writeBytes(value.unknownFields)
        }

        // With nothing else to write, the reverse writer receives the same single byte run.
        override fun encode(writer: ReverseProtoWriter, value: Redeemable) {
          writer.writeBytes(value.unknownFields)
        }

        // Routes every tag to readUnknownField. forEachTag gathers those fields into the
        // ByteString it returns, so nothing in the body is lost.
        override fun decode(reader: ProtoReader): Redeemable {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return Redeemable(
            unknownFields = unknownFields,
          )
        }

        // Drops the unknown bytes, leaving an empty marker; redaction therefore never leaks fields
        // this schema cannot inspect.
        override fun redact(value: Redeemable): Redeemable = value.copy(
          unknownFields = ByteString.EMPTY,
        )
      }

      /**
       * Serialization version identifier for JVM serialization of the message.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Explains why a coupon is not redeemable, through a one-of named "reason" over four empty
   * marker messages, at most one of which may be set. All four being null is allowed and encodes
   * as an empty body.
   */
  class NotRedeemable(
    @field:WireField(
      tag = 1,
      adapter = "io.jallalio.protos.coupon.app.v2.CouponWithRedeemability${'$'}NotRedeemable${'$'}NotYetValid#ADAPTER",
      jsonName = "notYetValid",
      oneofName = "reason",
      schemaIndex = 0,
    )
    val not_yet_valid: NotYetValid? = null,
    @field:WireField(
      tag = 2,
      adapter = "io.jallalio.protos.coupon.app.v2.CouponWithRedeemability${'$'}NotRedeemable${'$'}OutOfDayTimePeriods#ADAPTER",
      jsonName = "outOfDayTimePeriods",
      oneofName = "reason",
      schemaIndex = 1,
    )
    val out_of_day_time_periods: OutOfDayTimePeriods? = null,
    @field:WireField(
      tag = 3,
      adapter = "io.jallalio.protos.coupon.app.v2.CouponWithRedeemability${'$'}NotRedeemable${'$'}TooManyPassengers#ADAPTER",
      jsonName = "tooManyPassengers",
      oneofName = "reason",
      schemaIndex = 2,
    )
    val too_many_passengers: TooManyPassengers? = null,
    @field:WireField(
      tag = 4,
      adapter = "io.jallalio.protos.coupon.app.v2.CouponWithRedeemability${'$'}NotRedeemable${'$'}ServiceAreaMismatch#ADAPTER",
      jsonName = "serviceAreaMismatch",
      oneofName = "reason",
      schemaIndex = 3,
    )
    val service_area_mismatch: ServiceAreaMismatch? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<NotRedeemable, Nothing>(ADAPTER, unknownFields) {
    /**
     * Same one-of rule as the parent's, applied to the four reason fields. Decode, copy and direct
     * construction all throw IllegalArgumentException when two or more of them are set.
     */
    init {
      require(countNonNull(not_yet_valid, out_of_day_time_periods, too_many_passengers,
          service_area_mismatch) <= 1) {
        "At most one of not_yet_valid, out_of_day_time_periods, too_many_passengers, service_area_mismatch may be non-null"
      }
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * As with the parent's copy, changing the reason means passing null for the old one, or the
     * init check throws.
     */
    fun copy(
      not_yet_valid: NotYetValid? = this.not_yet_valid,
      out_of_day_time_periods: OutOfDayTimePeriods? = this.out_of_day_time_periods,
      too_many_passengers: TooManyPassengers? = this.too_many_passengers,
      service_area_mismatch: ServiceAreaMismatch? = this.service_area_mismatch,
      unknownFields: ByteString = this.unknownFields,
    ): NotRedeemable = NotRedeemable(not_yet_valid, out_of_day_time_periods, too_many_passengers,
        service_area_mismatch, unknownFields)

    /**
     * Compares unknown fields and all four reason fields; the reason field names play no part in
     * the comparison.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NotRedeemable) return false
      if (unknownFields != other.unknownFields) return false
      if (not_yet_valid != other.not_yet_valid) return false
      if (out_of_day_time_periods != other.out_of_day_time_periods) return false
      if (too_many_passengers != other.too_many_passengers) return false
      if (service_area_mismatch != other.service_area_mismatch) return false
      return true
    }

    /**
     * Uses the same lazy caching and multiply-by-37 scheme as the parent, folding in the four
     * reason fields in declaration order.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (not_yet_valid?.hashCode() ?: 0)
        result = result * 37 + (out_of_day_time_periods?.hashCode() ?: 0)
        result = result * 37 + (too_many_passengers?.hashCode() ?: 0)
        result = result * 37 + (service_area_mismatch?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Lists only the non-null reasons, so a valid instance shows at most one entry, and an
     * instance with none shows NotRedeemable{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (not_yet_valid != null) result += """not_yet_valid=$not_yet_valid"""
      if (out_of_day_time_periods != null) result +=
          """out_of_day_time_periods=$out_of_day_time_periods"""
      if (too_many_passengers != null) result += """too_many_passengers=$too_many_passengers"""
      if (service_area_mismatch != null) result += """service_area_mismatch=$service_area_mismatch"""
      return result.joinToString(prefix = "NotRedeemable{", separator = ", ", postfix = "}")
    }

    /**
     * Empty marker for the reason at tag 1; only its presence matters, plus any retained unknown
     * fields.
     */
    class NotYetValid(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<NotYetValid, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      /**
       * Always throws; copy is the way to derive a changed instance.
       */
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      fun copy(unknownFields: ByteString = this.unknownFields): NotYetValid =
          NotYetValid(unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotYetValid) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      /**
       * Hash of the unknown bytes alone, matching equals, which compares only those bytes.
       */
      override fun hashCode(): Int = unknownFields.hashCode()

      override fun toString(): String = "NotYetValid{}"

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NotYetValid> = object : ProtoAdapter<NotYetValid>(
          FieldEncoding.LENGTH_DELIMITED, 
          NotYetValid::class, 
          "type.googleapis.com/coupon.app.v2.CouponWithRedeemability.NotRedeemable.NotYetValid", 
          PROTO_3, 
          null, 
          "coupon/app/v2/app.proto"
        ) {
          override fun encodedSize(value: NotYetValid): Int = value.unknownFields.size

          override fun encode(writer: ProtoWriter, value: NotYetValid) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: NotYetValid) {
            writer.writeBytes(value.unknownFields)
          }

          // Treats every field as unknown and keeps it, so data written by a newer schema is
          // carried forward.
          override fun decode(reader: ProtoReader): NotYetValid {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return NotYetValid(
              unknownFields = unknownFields,
            )
          }

          // Redacting removes the unknown bytes, so any redacted NotYetValid equals a freshly
          // constructed one.
          override fun redact(value: NotYetValid): NotYetValid = value.copy(
            unknownFields = ByteString.EMPTY,
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Empty marker for the reason at tag 2, with the same unknown-field-only behaviour as
     * NotYetValid.
     */
    class OutOfDayTimePeriods(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<OutOfDayTimePeriods, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      fun copy(unknownFields: ByteString = this.unknownFields): OutOfDayTimePeriods =
          OutOfDayTimePeriods(unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OutOfDayTimePeriods) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      override fun toString(): String = "OutOfDayTimePeriods{}"

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OutOfDayTimePeriods> = object : ProtoAdapter<OutOfDayTimePeriods>(
          FieldEncoding.LENGTH_DELIMITED, 
          OutOfDayTimePeriods::class, 
          "type.googleapis.com/coupon.app.v2.CouponWithRedeemability.NotRedeemable.OutOfDayTimePeriods", 
          PROTO_3, 
          null, 
          "coupon/app/v2/app.proto"
        ) {
          // A plain instance sizes to 0; only retained unknown bytes add to it.
          override fun encodedSize(value: OutOfDayTimePeriods): Int = value.unknownFields.size

          override fun encode(writer: ProtoWriter, value: OutOfDayTimePeriods) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: OutOfDayTimePeriods) {
            writer.writeBytes(value.unknownFields)
          }

          // Collects every tag into unknown fields, since the message declares none of its own.
          override fun decode(reader: ProtoReader): OutOfDayTimePeriods {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return OutOfDayTimePeriods(
              unknownFields = unknownFields,
            )
          }

          // Returns a copy with no unknown bytes.
          override fun redact(value: OutOfDayTimePeriods): OutOfDayTimePeriods = value.copy(
            unknownFields = ByteString.EMPTY,
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Empty marker for the reason at tag 4, declared here ahead of TooManyPassengers but encoded
     * under the higher tag.
     */
    class ServiceAreaMismatch(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ServiceAreaMismatch, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      fun copy(unknownFields: ByteString = this.unknownFields): ServiceAreaMismatch =
          ServiceAreaMismatch(unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ServiceAreaMismatch) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      override fun toString(): String = "ServiceAreaMismatch{}"

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ServiceAreaMismatch> = object :
            ProtoAdapter<ServiceAreaMismatch>(
          FieldEncoding.LENGTH_DELIMITED, 
          ServiceAreaMismatch::class, 
          "type.googleapis.com/coupon.app.v2.CouponWithRedeemability.NotRedeemable.ServiceAreaMismatch", 
          PROTO_3, 
          null, 
          "coupon/app/v2/app.proto"
        ) {
          // Body size equals the retained unknown bytes.
          override fun encodedSize(value: ServiceAreaMismatch): Int = value.unknownFields.size

          override fun encode(writer: ProtoWriter, value: ServiceAreaMismatch) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: ServiceAreaMismatch) {
            writer.writeBytes(value.unknownFields)
          }

          // Every field read is kept as unknown and re-emitted on encode.
          override fun decode(reader: ProtoReader): ServiceAreaMismatch {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return ServiceAreaMismatch(
              unknownFields = unknownFields,
            )
          }

          // Returns a copy with no unknown bytes.
          override fun redact(value: ServiceAreaMismatch): ServiceAreaMismatch = value.copy(
            unknownFields = ByteString.EMPTY,
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Empty marker for the reason at tag 3, behaving like the other markers.
     */
    class TooManyPassengers(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TooManyPassengers, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      fun copy(unknownFields: ByteString = this.unknownFields): TooManyPassengers =
          TooManyPassengers(unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TooManyPassengers) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      override fun toString(): String = "TooManyPassengers{}"

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TooManyPassengers> = object :
            ProtoAdapter<TooManyPassengers>(
          FieldEncoding.LENGTH_DELIMITED, 
          TooManyPassengers::class, 
          "type.googleapis.com/coupon.app.v2.CouponWithRedeemability.NotRedeemable.TooManyPassengers", 
          PROTO_3, 
          null, 
          "coupon/app/v2/app.proto"
        ) {
          // Body size equals the retained unknown bytes.
          override fun encodedSize(value: TooManyPassengers): Int = value.unknownFields.size

          override fun encode(writer: ProtoWriter, value: TooManyPassengers) {
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: TooManyPassengers) {
            writer.writeBytes(value.unknownFields)
          }

          // Every field read is kept as unknown and re-emitted on encode.
          override fun decode(reader: ProtoReader): TooManyPassengers {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return TooManyPassengers(
              unknownFields = unknownFields,
            )
          }

          // Returns a copy with no unknown bytes.
          override fun redact(value: TooManyPassengers): TooManyPassengers = value.copy(
            unknownFields = ByteString.EMPTY,
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Adapter for NotRedeemable, which delegates each reason field to that marker's own adapter.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<NotRedeemable> = object : ProtoAdapter<NotRedeemable>(
        FieldEncoding.LENGTH_DELIMITED, 
        NotRedeemable::class, 
        "type.googleapis.com/coupon.app.v2.CouponWithRedeemability.NotRedeemable", 
        PROTO_3, 
        null, 
        "coupon/app/v2/app.proto"
      ) {
        // Wire's encodedSizeWithTag returns 0 for a null value, so only the set reason adds bytes.
        // For example, an empty NotYetValid under tag 1 costs 2 bytes: key byte (1 shl 3) or 2 =
        // 10, then a length byte of 0. The total is 2 plus any unknown bytes.
        override fun encodedSize(value: NotRedeemable): Int {
          var size = value.unknownFields.size
          size += NotYetValid.ADAPTER.encodedSizeWithTag(1, value.not_yet_valid)
          size += OutOfDayTimePeriods.ADAPTER.encodedSizeWithTag(2,
              value.out_of_day_time_periods)
          size += TooManyPassengers.ADAPTER.encodedSizeWithTag(3, value.too_many_passengers)
          size += ServiceAreaMismatch.ADAPTER.encodedSizeWithTag(4, value.service_area_mismatch)
          return size
        }

        // Writes tags in ascending order and unknown bytes last. encodedSize must agree with this
        // byte count because the parent uses it as the length prefix.
        override fun encode(writer: ProtoWriter, value: NotRedeemable) {
          NotYetValid.ADAPTER.encodeWithTag(writer, 1, value.not_yet_valid)
          OutOfDayTimePeriods.ADAPTER.encodeWithTag(writer, 2, value.out_of_day_time_periods)
          TooManyPassengers.ADAPTER.encodeWithTag(writer, 3, value.too_many_passengers)
          ServiceAreaMismatch.ADAPTER.encodeWithTag(writer, 4, value.service_area_mismatch)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so fields are written here in the
        // opposite order. The final bytes match the forward encode: tags 1 to 4, then unknown
        // fields.
        override fun encode(writer: ReverseProtoWriter, value: NotRedeemable) {
          writer.writeBytes(value.unknownFields)
          ServiceAreaMismatch.ADAPTER.encodeWithTag(writer, 4, value.service_area_mismatch)
          TooManyPassengers.ADAPTER.encodeWithTag(writer, 3, value.too_many_passengers)
          OutOfDayTimePeriods.ADAPTER.encodeWithTag(writer, 2, value.out_of_day_time_periods)
          NotYetValid.ADAPTER.encodeWithTag(writer, 1, value.not_yet_valid)
        }

        // Each reason starts null, so an absent tag leaves that field null. A tag seen twice keeps
        // the last decoded value. Two different reason tags leave two non-null values, and the
        // constructor call below throws.
        override fun decode(reader: ProtoReader): NotRedeemable {
          var not_yet_valid: NotYetValid? = null
          var out_of_day_time_periods: OutOfDayTimePeriods? = null
          var too_many_passengers: TooManyPassengers? = null
          var service_area_mismatch: ServiceAreaMismatch? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> not_yet_valid = NotYetValid.ADAPTER.decode(reader)
              2 -> out_of_day_time_periods = OutOfDayTimePeriods.ADAPTER.decode(reader)
              3 -> too_many_passengers = TooManyPassengers.ADAPTER.decode(reader)
              4 -> service_area_mismatch = ServiceAreaMismatch.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Building the result runs the one-of check, so a malformed payload fails here rather
          // than while reading.
          return NotRedeemable(
            not_yet_valid = not_yet_valid,
            out_of_day_time_periods = out_of_day_time_periods,
            too_many_passengers = too_many_passengers,
            service_area_mismatch = service_area_mismatch,
            unknownFields = unknownFields,
          )
        }

        // Redacts only the reason that is present, using that marker's adapter, and drops this
        // message's own unknown bytes.
        override fun redact(value: NotRedeemable): NotRedeemable = value.copy(
          not_yet_valid = value.not_yet_valid?.let(NotYetValid.ADAPTER::redact),
          out_of_day_time_periods =
              value.out_of_day_time_periods?.let(OutOfDayTimePeriods.ADAPTER::redact),
          too_many_passengers = value.too_many_passengers?.let(TooManyPassengers.ADAPTER::redact),
          service_area_mismatch =
              value.service_area_mismatch?.let(ServiceAreaMismatch.ADAPTER::redact),
          unknownFields = ByteString.EMPTY,
        )
      }

      /**
       * Serialization version identifier for JVM serialization of NotRedeemable.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Adapter for the top-level message, which delegates the coupon, the boolean and the two one-of
   * members to their own adapters.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CouponWithRedeemability> = object :
        ProtoAdapter<CouponWithRedeemability>(
      FieldEncoding.LENGTH_DELIMITED, 
      CouponWithRedeemability::class, 
      "type.googleapis.com/coupon.app.v2.CouponWithRedeemability", 
      PROTO_3, 
      null, 
      "coupon/app/v2/app.proto"
    ) {
      // Applies the proto3 omission rule explicitly for coupon and redeemable; the one-of members
      // rely on Wire returning 0 for null. For example, redeemable = true with an empty Redeemable
      // and nothing else gives 2 bytes for tag 2 (key 16, value 1) plus 2 for tag 3 (key 26,
      // length 0), 4 in all.
      override fun encodedSize(value: CouponWithRedeemability): Int {
        var size = value.unknownFields.size
        if (value.coupon != null) size += Coupon.ADAPTER.encodedSizeWithTag(1, value.coupon)
        if (value.redeemable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.redeemable)
        size += Redeemable.ADAPTER.encodedSizeWithTag(3, value.redeemable_coupon)
        size += NotRedeemable.ADAPTER.encodedSizeWithTag(4, value.not_redeemable_coupon)
        return size
      }

      // Writes the fields in tag order and skips default values, matching the sizes computed
      // above; unknown bytes go last.
      override fun encode(writer: ProtoWriter, value: CouponWithRedeemability) {
        if (value.coupon != null) Coupon.ADAPTER.encodeWithTag(writer, 1, value.coupon)
        if (value.redeemable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.redeemable)
        Redeemable.ADAPTER.encodeWithTag(writer, 3, value.redeemable_coupon)
        NotRedeemable.ADAPTER.encodeWithTag(writer, 4, value.not_redeemable_coupon)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror order for the reverse writer, so the resulting bytes equal those of the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: CouponWithRedeemability) {
        writer.writeBytes(value.unknownFields)
        NotRedeemable.ADAPTER.encodeWithTag(writer, 4, value.not_redeemable_coupon)
        Redeemable.ADAPTER.encodeWithTag(writer, 3, value.redeemable_coupon)
        if (value.redeemable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.redeemable)
        if (value.coupon != null) Coupon.ADAPTER.encodeWithTag(writer, 1, value.coupon)
      }

      // Local defaults match the constructor defaults, so a field missing from the payload decodes
      // to null or false. An empty payload therefore yields a message equal to
      // CouponWithRedeemability().
      override fun decode(reader: ProtoReader): CouponWithRedeemability {
        var coupon: Coupon? = null
        var redeemable: Boolean = false
        var redeemable_coupon: Redeemable? = null
        var not_redeemable_coupon: NotRedeemable? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value; last one wins.
            1 -> coupon = Coupon.ADAPTER.decode(reader)
            2 -> redeemable = ProtoAdapter.BOOL.decode(reader)
            3 -> redeemable_coupon = Redeemable.ADAPTER.decode(reader)
            4 -> not_redeemable_coupon = NotRedeemable.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Constructing the message enforces the redeemability one-of; a payload with both tags 3
        // and 4 throws here.
        return CouponWithRedeemability(
          coupon = coupon,
          redeemable = redeemable,
          redeemable_coupon = redeemable_coupon,
          not_redeemable_coupon = not_redeemable_coupon,
          unknownFields = unknownFields,
        )
      }

      // Leaves the redeemable flag as is, through copy's default, and redacts the nested messages
      // that are present through their own adapters. Unknown bytes are cleared at this level, and
      // each nested redact clears its own.
      override fun redact(value: CouponWithRedeemability): CouponWithRedeemability = value.copy(
        coupon = value.coupon?.let(Coupon.ADAPTER::redact),
        redeemable_coupon = value.redeemable_coupon?.let(Redeemable.ADAPTER::redact),
        not_redeemable_coupon = value.not_redeemable_coupon?.let(NotRedeemable.ADAPTER::redact),
        unknownFields = ByteString.EMPTY,
      )
    }

    /**
     * Serialization version identifier for JVM serialization of the top-level message.
     */
    private const val serialVersionUID: Long = 0L
  }
}

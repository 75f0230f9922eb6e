/*
 * Holds a fee choice whose single "variant" is free, educational or basic, and converts it to and
 * from protobuf binary form. The outer class and its three nested message classes each own a
 * companion ADAPTER that sizes, encodes, decodes and redacts. The outer adapter hands each oneof
 * member to the nested adapter for its tag, and BasicVariant hands its amount to Money.ADAPTER.
 * Every path that builds a NoShowFeeInfo, decode and copy included, goes through its constructor,
 * so the at-most-one-variant check always runs. Unrecognized tags are kept as raw bytes in
 * unknownFields and written back out on encode.
 */
package io.jallalio.protos.trip.fees.pusher.v1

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
import kotlin.jvm.JvmField

/**
 * The three properties form the "variant" oneof on tags 1 to 3; an instance with all three null is
 * valid and encodes to only its unknown fields.
 */
public class NoShowFeeInfo(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.trip.fees.pusher.v1.NoShowFeeInfo${'$'}FreeVariant#ADAPTER",
    oneofName = "variant",
    schemaIndex = 0,
  )
  public val free: FreeVariant? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.trip.fees.pusher.v1.NoShowFeeInfo${'$'}EducationalVariant#ADAPTER",
    oneofName = "variant",
    schemaIndex = 1,
  )
  public val educational: EducationalVariant? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.trip.fees.pusher.v1.NoShowFeeInfo${'$'}BasicVariant#ADAPTER",
    oneofName = "variant",
    schemaIndex = 2,
  )
  public val basic: BasicVariant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoShowFeeInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws IllegalArgumentException when two or more members are set, for example
   * NoShowFeeInfo(free = FreeVariant(), basic = BasicVariant()), where countNonNull returns 2.
   */
  init {
    // Only one member of the "variant" oneof may be set
    require(countNonNull(free, educational, basic) <= 1) {
      "At most one of free, educational, basic may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; the HIDDEN level keeps it out of reach from Kotlin, so instances are built
   * through the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoShowFeeInfo) return false
    // Unknown fields take part in equality, so two messages with the same variant but different
    // retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (free != other.free) return false
    if (educational != other.educational) return false
    if (basic != other.basic) return false
    return true
  }

  /**
   * Caches the hash in the base class field, where 0 means not yet computed, so a value that
   * really hashes to 0 is recomputed on every call. The 37 multiplier folds each member in order,
   * and a null member contributes 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (free?.hashCode() ?: 0)
      result = result * 37 + (educational?.hashCode() ?: 0)
      result = result * 37 + (basic?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null members and never the unknown fields, so NoShowFeeInfo(basic =
   * BasicVariant()) prints NoShowFeeInfo{basic=BasicVariant{}} and an empty instance prints
   * NoShowFeeInfo{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (free != null) result += """free=$free"""
    if (educational != null) result += """educational=$educational"""
    if (basic != null) result += """basic=$basic"""
    return result.joinToString(prefix = "NoShowFeeInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Rebuilds through the constructor, so the oneof check reruns: calling copy(basic = x) on an
   * instance whose free is set throws, and switching variants needs the old member passed as null.
   */
  public fun copy(
    free: FreeVariant? = this.free,
    educational: EducationalVariant? = this.educational,
    basic: BasicVariant? = this.basic,
    unknownFields: ByteString = this.unknownFields,
  ): NoShowFeeInfo = NoShowFeeInfo(free, educational, basic, unknownFields)

  /**
   * Variant carrying an optional Money amount on its own tag 1; a null amount is simply absent
   * from the encoding.
   */
  public class BasicVariant(
    @field:WireField(
      tag = 1,
      adapter = "io.jallalio.protos.trip.fees.pusher.v1.Money#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val amount: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<BasicVariant, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BasicVariant) return false
      if (unknownFields != other.unknownFields) return false
      if (amount != other.amount) return false
      return true
    }

    // Same caching scheme as the outer hashCode, with amount as the only folded field.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (amount?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (amount != null) result += """amount=$amount"""
      return result.joinToString(prefix = "BasicVariant{", separator = ", ", postfix = "}")
    }

    public fun copy(amount: Money? = this.amount, unknownFields: ByteString = this.unknownFields):
        BasicVariant = BasicVariant(amount, unknownFields)

    public companion object {
      // Exposed as a static field for Java callers; this same instance is the adapter handed to
      // the Message base class by the constructor.
      @JvmField
      public val ADAPTER: ProtoAdapter<BasicVariant> = object : ProtoAdapter<BasicVariant>(
        FieldEncoding.LENGTH_DELIMITED, 
        BasicVariant::class, 
        "type.googleapis.com/trip.fees.pusher.v1.NoShowFeeInfo.BasicVariant", 
        PROTO_3, 
        null, 
        "trip/fees/pusher/v1/noshowfeeinfo.proto"
      ) {
        // Unknown bytes plus, only when amount is present, the tagged Money encoding; this must
        // match what encode writes, because a parent writes this size as the length prefix.
        override fun encodedSize(value: BasicVariant): Int {
          var size = value.unknownFields.size
          if (value.amount != null) {
            size += Money.ADAPTER.encodedSizeWithTag(1, value.amount)
          }
          return size
        }

        // Known fields go first, then the retained unknown bytes verbatim at the end.
        override fun encode(writer: ProtoWriter, value: BasicVariant) {
          if (value.amount != null) {
            Money.ADAPTER.encodeWithTag(writer, 1, value.amount)
          }
          writer.writeBytes(value.unknownFields)
        }

        // A ReverseProtoWriter fills its buffer from the end backward, so the steps run opposite
        // to the forward encode and produce the same bytes, unknown bytes last.
        override fun encode(writer: ReverseProtoWriter, value: BasicVariant) {
          writer.writeBytes(value.unknownFields)
          if (value.amount != null) {
            Money.ADAPTER.encodeWithTag(writer, 1, value.amount)
          }
        }

        // Walks every tag to the end of the message; a repeated tag 1 overwrites amount with the
        // later value, and any other tag is copied into the returned unknown bytes.
        override fun decode(reader: ProtoReader): BasicVariant {
          var amount: Money? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> amount = Money.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return BasicVariant(
            amount = amount,
            unknownFields = unknownFields
          )
        }

        // Drops all unknown bytes and passes amount through Money's own redact, so a null amount
        // stays null.
        override fun redact(value: BasicVariant): BasicVariant = value.copy(
          amount = value.amount?.let(Money.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Variant with no fields of its own; its only content is whatever unknown bytes it retained.
   */
  public class EducationalVariant(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<EducationalVariant, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EducationalVariant) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * With no declared fields the hash is just that of the unknown bytes, computed on each call
     * without caching.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "EducationalVariant{}"

    public fun copy(unknownFields: ByteString = this.unknownFields): EducationalVariant =
        EducationalVariant(unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<EducationalVariant> = object : ProtoAdapter<EducationalVariant>(
        FieldEncoding.LENGTH_DELIMITED, 
        EducationalVariant::class, 
        "type.googleapis.com/trip.fees.pusher.v1.NoShowFeeInfo.EducationalVariant", 
        PROTO_3, 
        null, 
        "trip/fees/pusher/v1/noshowfeeinfo.proto"
      ) {
        override fun encodedSize(value: EducationalVariant): Int {
          // An instance with no unknown bytes has size 0, yet as a oneof member it still costs two
          // bytes in the parent, one key byte for tag 2 and a zero length byte, which lets the
          // chosen variant survive a round trip.
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: EducationalVariant) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: EducationalVariant) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): EducationalVariant {
          // Every tag is unknown here, so readUnknownField is the whole loop body and all bytes
          // end up in unknownFields.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return EducationalVariant(
            unknownFields = unknownFields
          )
        }

        // Redacting leaves an empty instance, equal to EducationalVariant().
        override fun redact(value: EducationalVariant): EducationalVariant = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Same shape as EducationalVariant: no declared fields, so beyond retained unknown bytes its
   * presence under tag 1 of the parent is all it carries.
   */
  public class FreeVariant(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FreeVariant, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FreeVariant) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "FreeVariant{}"

    public fun copy(unknownFields: ByteString = this.unknownFields): FreeVariant =
        FreeVariant(unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FreeVariant> = object : ProtoAdapter<FreeVariant>(
        FieldEncoding.LENGTH_DELIMITED, 
        FreeVariant::class, 
        "type.googleapis.com/trip.fees.pusher.v1.NoShowFeeInfo.FreeVariant", 
        PROTO_3, 
        null, 
        "trip/fees/pusher/v1/noshowfeeinfo.proto"
      ) {
        // Zero for a fresh FreeVariant(); inside the parent, the tag 1 key and the zero length add
        // two bytes.
        override fun encodedSize(value: FreeVariant): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: FreeVariant) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: FreeVariant) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): FreeVariant {
          // As in EducationalVariant, every incoming tag is stored as an unknown field.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return FreeVariant(
            unknownFields = unknownFields
          )
        }

        override fun redact(value: FreeVariant): FreeVariant = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NoShowFeeInfo> = object : ProtoAdapter<NoShowFeeInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoShowFeeInfo::class, 
      "type.googleapis.com/trip.fees.pusher.v1.NoShowFeeInfo", 
      PROTO_3, 
      null, 
      "trip/fees/pusher/v1/noshowfeeinfo.proto"
    ) {
      override fun encodedSize(value: NoShowFeeInfo): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for a null member, so only the set variant counts; with
        // free = FreeVariant() and nothing else the total is 2.
        size += FreeVariant.ADAPTER.encodedSizeWithTag(1, value.free)
        size += EducationalVariant.ADAPTER.encodedSizeWithTag(2, value.educational)
        size += BasicVariant.ADAPTER.encodedSizeWithTag(3, value.basic)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NoShowFeeInfo) {
        // encodeWithTag skips null members, so at most one tagged field is written, followed by
        // the unknown bytes.
        FreeVariant.ADAPTER.encodeWithTag(writer, 1, value.free)
        EducationalVariant.ADAPTER.encodeWithTag(writer, 2, value.educational)
        BasicVariant.ADAPTER.encodeWithTag(writer, 3, value.basic)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse of the forward path, ending at tag 1, so the finished buffer reads tags 1,
      // 2, 3 then unknown bytes, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: NoShowFeeInfo) {
        writer.writeBytes(value.unknownFields)
        BasicVariant.ADAPTER.encodeWithTag(writer, 3, value.basic)
        EducationalVariant.ADAPTER.encodeWithTag(writer, 2, value.educational)
        FreeVariant.ADAPTER.encodeWithTag(writer, 1, value.free)
      }

      // Each member sits in a local until the end; if the input carries two different variant
      // tags, say 1 and 3, both locals get set and the constructor below throws rather than
      // keeping one. A repeated tag keeps its last value.
      override fun decode(reader: ProtoReader): NoShowFeeInfo {
        var free: FreeVariant? = null
        var educational: EducationalVariant? = null
        var basic: BasicVariant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> free = FreeVariant.ADAPTER.decode(reader)
            2 -> educational = EducationalVariant.ADAPTER.decode(reader)
            3 -> basic = BasicVariant.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Construction waits until the whole message is read, so the oneof check sees the final
        // state of all three members.
        return NoShowFeeInfo(
          free = free,
          educational = educational,
          basic = basic,
          unknownFields = unknownFields
        )
      }

      // Redacts whichever member is set through its own adapter and drops unknown bytes; null
      // members stay null, so the chosen variant is kept.
      override fun redact(value: NoShowFeeInfo): NoShowFeeInfo = value.copy(
        free = value.free?.let(FreeVariant.ADAPTER::redact),
        educational = value.educational?.let(EducationalVariant.ADAPTER::redact),
        basic = value.basic?.let(BasicVariant.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Java serialization identifier for this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}

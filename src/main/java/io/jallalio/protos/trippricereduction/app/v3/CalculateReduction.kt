/*
 * Models a proto3 request with a trip id, a service area id, a deprecated passenger count,
 * optional passenger details, a repeated list of offers and a one-of coupon choice, and converts
 * it to and from protobuf bytes. Each class pairs an immutable value type with a companion
 * ProtoAdapter: decode builds the value from a ProtoReader, encodedSize and the two encode methods
 * write it back, and redact strips unknown bytes and hands nested messages to their own adapters.
 * The three nested classes are the members of the coupon_choice group, and the constructor rejects
 * an instance with more than one of them set. Fields at their proto3 default are left out of the
 * bytes, and unrecognised tags survive a round trip through unknownFields.
 */
package io.jallalio.protos.trippricereduction.app.v3

import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Immutable value type: every change goes through copy, which calls this constructor again, so the
 * one-of check in init holds for every instance. The string and int fields default to "" and 0,
 * the proto3 defaults that the adapter omits on encode and restores on decode.
 */
class CalculateReduction(
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "tripId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
  val trip_id: String = "",
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "serviceAreaUuid", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
  val service_area_uuid: String = "",
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "passengerCount", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
  @Deprecated(
    message = "passenger_count is deprecated"
  )
  val passenger_count: Int = 0,
  @field:WireField(adapter = "io.jallalio.protos.trippricereduction.app.v3.PassengerInfo#ADAPTER", jsonName = "passengerInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 8)
  val passenger_info: PassengerInfo? = null,
  offers: List<Offer> = emptyList(),
  @field:WireField(adapter = "io.jallalio.protos.trippricereduction.app.v3.CalculateReduction${'$'}NoCoupon#ADAPTER", jsonName = "noCoupon", oneofName = "coupon_choice", schemaIndex = 5, tag = 5)
  val no_coupon: NoCoupon? = null,
  @field:WireField(adapter = "io.jallalio.protos.trippricereduction.app.v3.CalculateReduction${'$'}SingleCoupon#ADAPTER", jsonName = "singleCoupon", oneofName = "coupon_choice", schemaIndex = 6, tag = 6)
  val single_coupon: SingleCoupon? = null,
  @field:WireField(adapter = "io.jallalio.protos.trippricereduction.app.v3.CalculateReduction${'$'}AutoSelection#ADAPTER", jsonName = "autoSelection", oneofName = "coupon_choice", schemaIndex = 7, tag = 7)
  val auto_selection: AutoSelection? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CalculateReduction, Nothing>(ADAPTER, unknownFields) {
  // offers is a plain constructor parameter, not a property; the stored list is whatever
  // immutableCopyOf returns for it. The decoder passes its own mutable list here, so this is where
  // that list is wrapped before the message holds it.
  @field:WireField(adapter = "io.jallalio.protos.trippricereduction.app.v3.Offer#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 4, tag = 4)
  val offers: List<Offer> = immutableCopyOf("offers", offers)

  init {
    // no_coupon, single_coupon and auto_selection share the coupon_choice group, so at most one
    // may be non-null. None set is allowed and means no coupon choice was made. Because decode
    // assigns tags 5, 6 and 7 independently, input bytes carrying two of them reach this check and
    // fail with IllegalArgumentException rather than keeping the last one.
    require(countNonNull(no_coupon, single_coupon, auto_selection) <= 1) {
        "At most one of no_coupon, single_coupon, auto_selection may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // Hidden from Kotlin callers; any call throws AssertionError, so new instances must come from
  // the constructor or copy.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first, so two messages with identical known fields but different
  // unrecognised bytes are not equal. offers is compared as a list, so element order matters.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CalculateReduction) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_id != other.trip_id) return false
    if (service_area_uuid != other.service_area_uuid) return false
    if (passenger_count != other.passenger_count) return false
    if (passenger_info != other.passenger_info) return false
    if (offers != other.offers) return false
    if (no_coupon != other.no_coupon) return false
    if (single_coupon != other.single_coupon) return false
    if (auto_selection != other.auto_selection) return false
    return true
  }

  // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A message
  // whose real hash works out to 0 is therefore recomputed on every call, which is harmless
  // because every field is immutable.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field. With an
      // unknownFields hash of 1 and a trip_id hash of 2, the result after this line is 1 * 37 + 2
      // = 39. Null message fields count as 0.
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + service_area_uuid.hashCode()
      result = result * 37 + passenger_count.hashCode()
      result = result * 37 + (passenger_info?.hashCode() ?: 0)
      result = result * 37 + offers.hashCode()
      result = result * 37 + (no_coupon?.hashCode() ?: 0)
      result = result * 37 + (single_coupon?.hashCode() ?: 0)
      result = result * 37 + (auto_selection?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Strings go through sanitize before being embedded. The scalar fields are always printed, even
  // when empty or 0, while passenger_info, offers and the coupon members appear only when set.
  // unknownFields are never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """trip_id=${sanitize(trip_id)}"""
    result += """service_area_uuid=${sanitize(service_area_uuid)}"""
    // Printed even at 0, although the encoder omits it then, so the text can show a field the
    // bytes lack.
    result += """passenger_count=$passenger_count"""
    if (passenger_info != null) result += """passenger_info=$passenger_info"""
    if (offers.isNotEmpty()) result += """offers=$offers"""
    if (no_coupon != null) result += """no_coupon=$no_coupon"""
    if (single_coupon != null) result += """single_coupon=$single_coupon"""
    if (auto_selection != null) result += """auto_selection=$auto_selection"""
    return result.joinToString(prefix = "CalculateReduction{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value, and the result is built through the primary
  // constructor, so the one-of check runs again. Calling copy(single_coupon = x) on an instance
  // whose no_coupon is set throws, because both would be non-null; pass no_coupon = null in the
  // same call to switch members.
  fun copy(
    trip_id: String = this.trip_id,
    service_area_uuid: String = this.service_area_uuid,
    passenger_count: Int = this.passenger_count,
    passenger_info: PassengerInfo? = this.passenger_info,
    offers: List<Offer> = this.offers,
    no_coupon: NoCoupon? = this.no_coupon,
    single_coupon: SingleCoupon? = this.single_coupon,
    auto_selection: AutoSelection? = this.auto_selection,
    unknownFields: ByteString = this.unknownFields
  ): CalculateReduction = CalculateReduction(trip_id, service_area_uuid, passenger_count,
      passenger_info, offers, no_coupon, single_coupon, auto_selection, unknownFields)

  // Carries no fields of its own; its presence in the coupon_choice group is the whole signal.
  // Equality and hashing depend only on unknownFields.
  class NoCoupon(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<NoCoupon, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NoCoupon) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    // Not cached like the outer class, since only the unknownFields hash is involved.
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "NoCoupon{}"

    fun copy(unknownFields: ByteString = this.unknownFields): NoCoupon = NoCoupon(unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<NoCoupon> = object : ProtoAdapter<NoCoupon>(
        FieldEncoding.LENGTH_DELIMITED,
        NoCoupon::class,
        "type.googleapis.com/trippricereduction.app.v3.CalculateReduction.NoCoupon",
        Syntax.PROTO_3,
        null,
        "trippricereduction/app/v3/app.proto"
      ) {
        // With no known fields, the encoded size is just the length of the preserved unknown
        // bytes, so an empty NoCoupon encodes to zero bytes inside its tag.
        override fun encodedSize(value: NoCoupon): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: NoCoupon) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: NoCoupon) {
          writer.writeBytes(value.unknownFields)
        }

        // Every tag is unknown to this type, so each one is stored for re-emission. The loop ends
        // when nextTag returns -1 at the end of the length-delimited body.
        override fun decode(reader: ProtoReader): NoCoupon {
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            reader.readUnknownField(tag)
          }
          return NoCoupon(
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Redaction only drops unknown bytes, because there are no declared fields to scrub.
        override fun redact(value: NoCoupon): NoCoupon = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Coupon member that names one coupon by id. An empty coupon_id is the proto3 default and is not
  // written, so it cannot be told apart from an absent id after a round trip.
  class SingleCoupon(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "couponId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val coupon_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SingleCoupon, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SingleCoupon) return false
      if (unknownFields != other.unknownFields) return false
      if (coupon_id != other.coupon_id) return false
      return true
    }

    /**
     * Same cached scheme as the outer class: with an unknownFields hash of 0 and a coupon_id hash
     * of 5, the result is 0 * 37 + 5 = 5, which is stored.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + coupon_id.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """coupon_id=${sanitize(coupon_id)}"""
      return result.joinToString(prefix = "SingleCoupon{", separator = ", ", postfix = "}")
    }

    fun copy(coupon_id: String = this.coupon_id, unknownFields: ByteString = this.unknownFields):
        SingleCoupon = SingleCoupon(coupon_id, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SingleCoupon> = object : ProtoAdapter<SingleCoupon>(
        FieldEncoding.LENGTH_DELIMITED,
        SingleCoupon::class,
        "type.googleapis.com/trippricereduction.app.v3.CalculateReduction.SingleCoupon",
        Syntax.PROTO_3,
        null,
        "trippricereduction/app/v3/app.proto"
      ) {
        override fun encodedSize(value: SingleCoupon): Int {
          var size = value.unknownFields.size
          // The "" check keeps encodedSize in step with both encode methods, which skip the same
          // default. A size counted for a field the encoders never write would corrupt the length
          // prefix of the enclosing message.
          if (value.coupon_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_id)
          return size
        }

        override fun encode(writer: ProtoWriter, value: SingleCoupon) {
          if (value.coupon_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_id)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end backwards, so fields are written
        // last-first. Unknown bytes go first here so they end up after coupon_id, matching the
        // forward encoder's output.
        override fun encode(writer: ReverseProtoWriter, value: SingleCoupon) {
          writer.writeBytes(value.unknownFields)
          if (value.coupon_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_id)
        }

        // If tag 1 appears more than once, the last value wins, since each occurrence overwrites
        // coupon_id.
        override fun decode(reader: ProtoReader): SingleCoupon {
          val token = reader.beginMessage()
          var coupon_id: String = ""
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> coupon_id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SingleCoupon(
            coupon_id = coupon_id,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // coupon_id is kept as is; only the unknown bytes are dropped.
        override fun redact(value: SingleCoupon): SingleCoupon = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Field-less coupon member, handled exactly like NoCoupon: its presence alone marks the choice,
  // and only unknownFields take part in equality, encoding and redaction.
  class AutoSelection(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<AutoSelection, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AutoSelection) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "AutoSelection{}"

    fun copy(unknownFields: ByteString = this.unknownFields): AutoSelection = AutoSelection(unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AutoSelection> = object : ProtoAdapter<AutoSelection>(
        FieldEncoding.LENGTH_DELIMITED,
        AutoSelection::class,
        "type.googleapis.com/trippricereduction.app.v3.CalculateReduction.AutoSelection",
        Syntax.PROTO_3,
        null,
        "trippricereduction/app/v3/app.proto"
      ) {
        // Size is only the preserved unknown bytes, as nothing else is declared.
        override fun encodedSize(value: AutoSelection): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: AutoSelection) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: AutoSelection) {
          writer.writeBytes(value.unknownFields)
        }

        // Every tag read here is unrecognised and is stored, so unknown content survives decode
        // and re-encode unchanged.
        override fun decode(reader: ProtoReader): AutoSelection {
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            reader.readUnknownField(tag)
          }
          return AutoSelection(
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Drops the unknown bytes, the only content this type holds.
        override fun redact(value: AutoSelection): AutoSelection = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CalculateReduction> = object : ProtoAdapter<CalculateReduction>(
      FieldEncoding.LENGTH_DELIMITED,
      CalculateReduction::class,
      "type.googleapis.com/trippricereduction.app.v3.CalculateReduction",
      Syntax.PROTO_3,
      null,
      "trippricereduction/app/v3/app.proto"
    ) {
      // Must count exactly the bytes the encoders write, field by field, including the same
      // default checks. Fields are counted in declaration order, so passenger_info (tag 8) comes
      // before offers (tag 4).
      override fun encodedSize(value: CalculateReduction): Int {
        var size = value.unknownFields.size
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
        if (value.service_area_uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.service_area_uuid)
        if (value.passenger_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.passenger_count)
        if (value.passenger_info != null) size += PassengerInfo.ADAPTER.encodedSizeWithTag(8, value.passenger_info)
        // The repeated adapter adds one tagged entry per Offer, so an empty list contributes
        // nothing to the total.
        size += Offer.ADAPTER.asRepeated().encodedSizeWithTag(4, value.offers)
        // The coupon members are passed whether or not they are null, unlike passenger_info, which
        // is guarded with an explicit null check.
        size += NoCoupon.ADAPTER.encodedSizeWithTag(5, value.no_coupon)
        size += SingleCoupon.ADAPTER.encodedSizeWithTag(6, value.single_coupon)
        size += AutoSelection.ADAPTER.encodedSizeWithTag(7, value.auto_selection)
        return size
      }

      // Fields are written in declaration order, not tag order, with unknown bytes appended last.
      // Protobuf readers accept fields in any order, and the decode loop here matches on tag
      // rather than position.
      override fun encode(writer: ProtoWriter, value: CalculateReduction) {
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.service_area_uuid)
        // passenger_count is deprecated but is still encoded whenever it is non-zero.
        if (value.passenger_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.passenger_count)
        if (value.passenger_info != null) PassengerInfo.ADAPTER.encodeWithTag(writer, 8, value.passenger_info)
        Offer.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.offers)
        NoCoupon.ADAPTER.encodeWithTag(writer, 5, value.no_coupon)
        SingleCoupon.ADAPTER.encodeWithTag(writer, 6, value.single_coupon)
        AutoSelection.ADAPTER.encodeWithTag(writer, 7, value.auto_selection)
        writer.writeBytes(value.unknownFields)
      }

      // This mirrors the forward encode step for step in reverse order, because the reverse writer
      // fills its buffer back to front. If a field is added or reordered, both encode methods and
      // encodedSize must change together, or the two writers will produce different bytes.
      override fun encode(writer: ReverseProtoWriter, value: CalculateReduction) {
        writer.writeBytes(value.unknownFields)
        AutoSelection.ADAPTER.encodeWithTag(writer, 7, value.auto_selection)
        SingleCoupon.ADAPTER.encodeWithTag(writer, 6, value.single_coupon)
        NoCoupon.ADAPTER.encodeWithTag(writer, 5, value.no_coupon)
        Offer.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.offers)
        if (value.passenger_info != null) PassengerInfo.ADAPTER.encodeWithTag(writer, 8, value.passenger_info)
        if (value.passenger_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.passenger_count)
        if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.service_area_uuid)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      // Each field starts at its proto3 default, so fields missing from the input keep "", 0 or
      // null. For the singular fields, a repeated tag overwrites the earlier value.
      override fun decode(reader: ProtoReader): CalculateReduction {
        // Repeated tag 4 entries accumulate here in arrival order, so interleaved offers keep
        // their relative order.
        val offers = mutableListOf<Offer>()
        val token = reader.beginMessage()
        var trip_id: String = ""
        var service_area_uuid: String = ""
        var passenger_count: Int = 0
        var passenger_info: PassengerInfo? = null
        var no_coupon: NoCoupon? = null
        var single_coupon: SingleCoupon? = null
        var auto_selection: AutoSelection? = null
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> trip_id = ProtoAdapter.STRING.decode(reader)
            2 -> service_area_uuid = ProtoAdapter.STRING.decode(reader)
            // Still read, so older senders that set the deprecated count round-trip without loss.
            3 -> passenger_count = ProtoAdapter.INT32.decode(reader)
            8 -> passenger_info = PassengerInfo.ADAPTER.decode(reader)
            // Each tag 4 occurrence appends one Offer instead of replacing the previous one.
            4 -> offers.add(Offer.ADAPTER.decode(reader))
            // Tags 5, 6 and 7 are tracked separately and none clears the others; the constructor
            // below enforces the at-most-one rule on whatever was read.
            5 -> no_coupon = NoCoupon.ADAPTER.decode(reader)
            6 -> single_coupon = SingleCoupon.ADAPTER.decode(reader)
            7 -> auto_selection = AutoSelection.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor's init check runs here too, so a decode whose input set more than one
        // coupon member throws instead of returning a message.
        return CalculateReduction(
          trip_id = trip_id,
          service_area_uuid = service_area_uuid,
          passenger_count = passenger_count,
          passenger_info = passenger_info,
          offers = offers,
          no_coupon = no_coupon,
          single_coupon = single_coupon,
          auto_selection = auto_selection,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Drops unknown bytes at every level and redacts nested messages through their own adapters,
      // including each element of offers. trip_id, service_area_uuid and passenger_count are left
      // as they are, and null members stay null.
      override fun redact(value: CalculateReduction): CalculateReduction = value.copy(
        passenger_info = value.passenger_info?.let(PassengerInfo.ADAPTER::redact),
        offers = value.offers.redactElements( Offer.ADAPTER),
        no_coupon = value.no_coupon?.let(NoCoupon.ADAPTER::redact),
        single_coupon = value.single_coupon?.let(SingleCoupon.ADAPTER::redact),
        auto_selection = value.auto_selection?.let(AutoSelection.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version id shared by the outer class's companion.
     */
    private const val serialVersionUID: Long = 0L
  }
}

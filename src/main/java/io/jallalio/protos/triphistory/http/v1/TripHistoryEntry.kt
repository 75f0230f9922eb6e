/*
 * Holds one trip-history record as an immutable proto3 message value and supplies ADAPTER to turn
 * it into bytes and back. Nested fields are delegated to the ADAPTER of NamedLocation, Price,
 * Passengers and SeatInfo, and to the library adapters for the timestamp and wrapped string. A
 * field is written only when it is non-null, or for cancellationType only when it is not NONE, so
 * an all-default entry encodes to nothing but its unknown-field bytes. Decoding keeps unrecognised
 * tags in unknownFields, and re-encoding writes them back out. Equality, hashing and the string
 * form all take every field into account.
 */
package io.jallalio.protos.triphistory.http.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import java.time.Instant
import java.util.ArrayList
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * invoiceIdShort differs from the other nullable fields because it has no OMIT_IDENTITY label and
 * uses the wrapped-string adapter. Any non-null value is therefore written, whatever its content,
 * and a missing field decodes back to null.
 */
class TripHistoryEntry(
  @field:WireField(
    adapter = "io.jallalio.protos.triphistory.http.v1.NamedLocation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1
  )
  val originAddress: NamedLocation? = null,
  @field:WireField(
    adapter = "io.jallalio.protos.triphistory.http.v1.NamedLocation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 2
  )
  val destinationAddress: NamedLocation? = null,
  @field:WireField(
    adapter = "io.jallalio.protos.triphistory.http.v1.Price#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    tag = 3
  )
  val price: Price? = null,
  @field:WireField(
    adapter = "io.jallalio.protos.triphistory.http.v1.Passengers#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
    tag = 4
  )
  val passengers: Passengers? = null,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
    tag = 5
  )
  val tripDate: Instant? = null,
  /**
   * The cancellation type of the trip. Anything other than NONE means the trip was cancelled.
   */
  @field:WireField(
    adapter = "io.jallalio.protos.triphistory.http.v1.TripHistoryEntry${'$'}CancellationType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
    tag = 6
  )
  val cancellationType: CancellationType = CancellationType.NONE,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 6,
    tag = 7
  )
  val invoiceIdShort: String? = null,
  @field:WireField(
    adapter = "io.jallalio.protos.triphistory.http.v1.SeatInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
    tag = 8
  )
  val seatInfo: SeatInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TripHistoryEntry, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // Every call throws AssertionError, and the member is hidden from Kotlin callers. Change values
  // with copy() instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared first, so two entries with identical known fields but different
  // pass-through bytes are not equal. The identity check at the start skips the field-by-field
  // walk.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TripHistoryEntry) return false
    if (unknownFields != other.unknownFields) return false
    if (originAddress != other.originAddress) return false
    if (destinationAddress != other.destinationAddress) return false
    if (price != other.price) return false
    if (passengers != other.passengers) return false
    if (tripDate != other.tripDate) return false
    if (cancellationType != other.cancellationType) return false
    if (invoiceIdShort != other.invoiceIdShort) return false
    if (seatInfo != other.seatInfo) return false
    return true
  }

  // The hash is cached in the base class's hashCode slot, and 0 means it has not been computed
  // yet. It folds the fields in declaration order with a multiplier of 37, and a null field adds
  // 0. Example: an entry with no unknown fields and every field at its default gives 0 after each
  // fold, so it never stays cached and is recomputed on each call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (originAddress?.hashCode() ?: 0)
      result = result * 37 + (destinationAddress?.hashCode() ?: 0)
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + (passengers?.hashCode() ?: 0)
      result = result * 37 + (tripDate?.hashCode() ?: 0)
      result = result * 37 + cancellationType.hashCode()
      result = result * 37 + (invoiceIdShort?.hashCode() ?: 0)
      result = result * 37 + (seatInfo?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Null fields are skipped, but cancellationType cannot be null and is always listed.
  // unknownFields is never printed. Example: a default entry prints
  // TripHistoryEntry{cancellationType=NONE}.
  override fun toString(): String {
    val result = ArrayList<String>()
    if (originAddress != null) result += "originAddress=$originAddress"
    if (destinationAddress != null) result += "destinationAddress=$destinationAddress"
    if (price != null) result += "price=$price"
    if (passengers != null) result += "passengers=$passengers"
    if (tripDate != null) result += "tripDate=$tripDate"
    result += "cancellationType=$cancellationType"
    if (invoiceIdShort != null) result += "invoiceIdShort=$invoiceIdShort"
    if (seatInfo != null) result += "seatInfo=$seatInfo"
    return result.joinToString(prefix = "TripHistoryEntry{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, including unknownFields. Pass ByteString.EMPTY to
  // drop the pass-through bytes from the copy.
  fun copy(
    originAddress: NamedLocation? = this.originAddress,
    destinationAddress: NamedLocation? = this.destinationAddress,
    price: Price? = this.price,
    passengers: Passengers? = this.passengers,
    tripDate: Instant? = this.tripDate,
    cancellationType: CancellationType = this.cancellationType,
    invoiceIdShort: String? = this.invoiceIdShort,
    seatInfo: SeatInfo? = this.seatInfo,
    unknownFields: ByteString = this.unknownFields
  ): TripHistoryEntry = TripHistoryEntry(originAddress, destinationAddress, price, passengers,
      tripDate, cancellationType, invoiceIdShort, seatInfo, unknownFields)

  enum class CancellationType(
    override val `value`: Int
  ) : WireEnum {
    // NONE is the proto3 identity value. It is never written to the wire and is what decode falls
    // back to when tag 6 is absent.
    NONE(0),
    CUSTOMER_CANCELED(1),
    CUSTOMER_NOT_SHOWN(2),
    VEHICLE_SERVICE_ABORTION(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CancellationType> =
          object : EnumAdapter<CancellationType>(CancellationType::class, PROTO_3, NONE) {
        override fun fromValue(`value`: Int): CancellationType? = CancellationType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): CancellationType? = when (value) {
        0 -> NONE
        1 -> CUSTOMER_CANCELED
        2 -> CUSTOMER_NOT_SHOWN
        3 -> VEHICLE_SERVICE_ABORTION
        else -> null
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED is the encoding used whenever this message sits inside another one. The
     * type URL and the proto path identify the schema to the library.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TripHistoryEntry> = object : ProtoAdapter<TripHistoryEntry>(
      FieldEncoding.LENGTH_DELIMITED, 
      TripHistoryEntry::class, 
      "type.googleapis.com/triphistory.http.v1.TripHistoryEntry", 
      PROTO_3, 
      null, 
      "triphistory/http/v1/http.proto"
    ) {
      // The conditions here must match encode exactly field by field. An enclosing message writes
      // its length prefix from this number, so any mismatch corrupts the bytes that follow.
      // unknownFields counts as its raw byte length.
      override fun encodedSize(`value`: TripHistoryEntry): Int {
        var size = value.unknownFields.size
        if (value.originAddress != null) size += NamedLocation.ADAPTER.encodedSizeWithTag(1, value.originAddress)
        if (value.destinationAddress != null) size += NamedLocation.ADAPTER.encodedSizeWithTag(2, value.destinationAddress)
        if (value.price != null) size += Price.ADAPTER.encodedSizeWithTag(3, value.price)
        if (value.passengers != null) size += Passengers.ADAPTER.encodedSizeWithTag(4, value.passengers)
        if (value.tripDate != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5, value.tripDate)
        if (value.cancellationType != CancellationType.NONE) size += CancellationType.ADAPTER.encodedSizeWithTag(6, value.cancellationType)
        if (value.invoiceIdShort != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.invoiceIdShort)
        if (value.seatInfo != null) size += SeatInfo.ADAPTER.encodedSizeWithTag(8, value.seatInfo)
        return size
      }

      // The forward writer emits tags in ascending order, 1 to 8, and appends the unknown-field
      // bytes last.
      override fun encode(writer: ProtoWriter, `value`: TripHistoryEntry) {
        if (value.originAddress != null) NamedLocation.ADAPTER.encodeWithTag(writer, 1, value.originAddress)
        if (value.destinationAddress != null) NamedLocation.ADAPTER.encodeWithTag(writer, 2, value.destinationAddress)
        if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 3, value.price)
        if (value.passengers != null) Passengers.ADAPTER.encodeWithTag(writer, 4, value.passengers)
        if (value.tripDate != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.tripDate)
        if (value.cancellationType != CancellationType.NONE) CancellationType.ADAPTER.encodeWithTag(writer, 6, value.cancellationType)
        if (value.invoiceIdShort != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.invoiceIdShort)
        if (value.seatInfo != null) SeatInfo.ADAPTER.encodeWithTag(writer, 8, value.seatInfo)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. The steps therefore run in the opposite
      // order, with unknown fields first and tag 1 last, so the final bytes match the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, `value`: TripHistoryEntry) {
        writer.writeBytes(value.unknownFields)
        if (value.seatInfo != null) SeatInfo.ADAPTER.encodeWithTag(writer, 8, value.seatInfo)
        if (value.invoiceIdShort != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.invoiceIdShort)
        if (value.cancellationType != CancellationType.NONE) CancellationType.ADAPTER.encodeWithTag(writer, 6, value.cancellationType)
        if (value.tripDate != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.tripDate)
        if (value.passengers != null) Passengers.ADAPTER.encodeWithTag(writer, 4, value.passengers)
        if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 3, value.price)
        if (value.destinationAddress != null) NamedLocation.ADAPTER.encodeWithTag(writer, 2, value.destinationAddress)
        if (value.originAddress != null) NamedLocation.ADAPTER.encodeWithTag(writer, 1, value.originAddress)
      }

      // The starting values match the constructor defaults, so an absent tag yields the same value
      // as an omitted argument. If a tag appears more than once, each assignment overwrites the
      // previous one and the last occurrence wins.
      override fun decode(reader: ProtoReader): TripHistoryEntry {
        var originAddress: NamedLocation? = null
        var destinationAddress: NamedLocation? = null
        var price: Price? = null
        var passengers: Passengers? = null
        var tripDate: Instant? = null
        var cancellationType: CancellationType = CancellationType.NONE
        var invoiceIdShort: String? = null
        var seatInfo: SeatInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> originAddress = NamedLocation.ADAPTER.decode(reader)
            2 -> destinationAddress = NamedLocation.ADAPTER.decode(reader)
            3 -> price = Price.ADAPTER.decode(reader)
            4 -> passengers = Passengers.ADAPTER.decode(reader)
            5 -> tripDate = ProtoAdapter.INSTANT.decode(reader)
            // An unrecognised enum number does not fail the whole message. Example: a value of 9
            // under tag 6 is stored as an unknown varint field, and cancellationType keeps its
            // previous value (NONE if nothing earlier). Re-encoding then writes the 9 back out
            // through unknownFields.
            6 -> try {
              cancellationType = CancellationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> invoiceIdShort = ProtoAdapter.STRING_VALUE.decode(reader)
            8 -> seatInfo = SeatInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields is the byte string that forEachTag collected from every readUnknownField
        // and addUnknownField call above.
        return TripHistoryEntry(
          originAddress = originAddress,
          destinationAddress = destinationAddress,
          price = price,
          passengers = passengers,
          tripDate = tripDate,
          cancellationType = cancellationType,
          invoiceIdShort = invoiceIdShort,
          seatInfo = seatInfo,
          unknownFields = unknownFields
        )
      }

      // Each non-null nested value is passed through its own adapter's redact, and unknownFields
      // is emptied. cancellationType is not named in the copy, so it keeps its value unchanged.
      override fun redact(`value`: TripHistoryEntry): TripHistoryEntry = value.copy(
        originAddress = value.originAddress?.let(NamedLocation.ADAPTER::redact),
        destinationAddress = value.destinationAddress?.let(NamedLocation.ADAPTER::redact),
        price = value.price?.let(Price.ADAPTER::redact),
        passengers = value.passengers?.let(Passengers.ADAPTER::redact),
        tripDate = value.tripDate?.let(ProtoAdapter.INSTANT::redact),
        invoiceIdShort = value.invoiceIdShort?.let(ProtoAdapter.STRING_VALUE::redact),
        seatInfo = value.seatInfo?.let(SeatInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

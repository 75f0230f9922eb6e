/*
 * Defines an immutable proto3 message carrying a trip id, an optional tip amount and two opaque
 * Any payloads, together with the adapter that sizes, writes, reads and redacts it. All encoding
 * goes through the companion ADAPTER. encodedSize and both encode paths skip fields that hold
 * their default. decode rebuilds an instance and keeps any unrecognized tags as unknownFields, so
 * they survive a round trip. Equality and hashing cover the four fields plus the retained unknown
 * bytes, and copy is how to derive changed instances.
 */
package io.jallalio.protos.paymentpassenger.drivertipping.http.v1

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import kotlin.DeprecationLevel

import okio.ByteString

/**
 * Every field uses OMIT_IDENTITY, so an empty tripId or a null message field is never written.
 * After decoding, an absent tripId and an explicit empty string look the same.
 */
public class TipDriver(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val tripId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.paymentpassenger.drivertipping.http.v1.Money#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val tip: Money? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.AnyMessage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val paymentMethodSelection: AnyMessage? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.AnyMessage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val clientInteractionResponse: AnyMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TipDriver, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, and the HIDDEN deprecation keeps it out of reach from Kotlin. Build
   * instances with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TipDriver) return false
    // Retained unknown bytes take part in equality. Two messages with identical known fields but
    // different unknown bytes are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (tripId != other.tripId) return false
    if (tip != other.tip) return false
    if (paymentMethodSelection != other.paymentMethodSelection) return false
    if (clientInteractionResponse != other.clientInteractionResponse) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed. A message whose hash
    // really comes out as 0 is recomputed on every call. The cache is only valid because every
    // field is an immutable val.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tripId.hashCode()
      result = result * 37 + (tip?.hashCode() ?: 0)
      result = result * 37 + (paymentMethodSelection?.hashCode() ?: 0)
      result = result * 37 + (clientInteractionResponse?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // tripId is always listed, even when empty, and goes through sanitize. Null message fields are
    // left out of the text.
    result += """tripId=${sanitize(tripId)}"""
    if (tip != null) result += """tip=$tip"""
    if (paymentMethodSelection != null) result +=
        """paymentMethodSelection=$paymentMethodSelection"""
    if (clientInteractionResponse != null) result +=
        """clientInteractionResponse=$clientInteractionResponse"""
    return result.joinToString(prefix = "TipDriver{", separator = ", ", postfix = "}")
  }

  public fun copy(
    tripId: String = this.tripId,
    tip: Money? = this.tip,
    paymentMethodSelection: AnyMessage? = this.paymentMethodSelection,
    clientInteractionResponse: AnyMessage? = this.clientInteractionResponse,
    unknownFields: ByteString = this.unknownFields,
  ): TipDriver = TipDriver(tripId, tip, paymentMethodSelection, clientInteractionResponse,
      unknownFields)

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<TipDriver> = object : ProtoAdapter<TipDriver>(
      FieldEncoding.LENGTH_DELIMITED, 
      TipDriver::class, 
      "type.googleapis.com/paymentpassenger.drivertipping.http.v1.TipDriver", 
      PROTO_3, 
      null, 
      "paymentpassenger/drivertipping/http/v1/http.proto"
    ) {
      // This must match exactly what encode writes: the unknown bytes plus each non-default field
      // with its tag and length prefix. For example, tripId "abc" alone costs 1 tag byte, 1 length
      // byte and 3 data bytes, for a total of 5.
      override fun encodedSize(`value`: TipDriver): Int {
        var size = value.unknownFields.size
        if (value.tripId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tripId)
        if (value.tip != null) size += Money.ADAPTER.encodedSizeWithTag(2, value.tip)
        if (value.paymentMethodSelection != null) size +=
            AnyMessage.ADAPTER.encodedSizeWithTag(3, value.paymentMethodSelection)
        if (value.clientInteractionResponse != null) size +=
            AnyMessage.ADAPTER.encodedSizeWithTag(4, value.clientInteractionResponse)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TipDriver) {
        if (value.tripId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tripId)
        if (value.tip != null) Money.ADAPTER.encodeWithTag(writer, 2, value.tip)
        if (value.paymentMethodSelection != null)
            AnyMessage.ADAPTER.encodeWithTag(writer, 3, value.paymentMethodSelection)
        if (value.clientInteractionResponse != null)
            AnyMessage.ADAPTER.encodeWithTag(writer, 4, value.clientInteractionResponse)
        // Unknown bytes go after the known fields, so re-encoding a decoded message keeps tags
        // this class does not model.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer needs the fields in descending tag order.
      override fun encode(writer: ReverseProtoWriter, `value`: TipDriver) {
        // Writing the unknown bytes first puts them at the end of the output, which matches the
        // layout of the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.clientInteractionResponse != null)
            AnyMessage.ADAPTER.encodeWithTag(writer, 4, value.clientInteractionResponse)
        if (value.paymentMethodSelection != null)
            AnyMessage.ADAPTER.encodeWithTag(writer, 3, value.paymentMethodSelection)
        if (value.tip != null) Money.ADAPTER.encodeWithTag(writer, 2, value.tip)
        if (value.tripId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tripId)
      }

      override fun decode(reader: ProtoReader): TipDriver {
        var tripId: String = ""
        var tip: Money? = null
        var paymentMethodSelection: AnyMessage? = null
        var clientInteractionResponse: AnyMessage? = null
        // forEachTag reads until the message ends and returns the raw bytes of every tag handed to
        // readUnknownField. A repeated known tag is overwritten, so its last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tripId = ProtoAdapter.STRING.decode(reader)
            2 -> tip = Money.ADAPTER.decode(reader)
            3 -> paymentMethodSelection = AnyMessage.ADAPTER.decode(reader)
            4 -> clientInteractionResponse = AnyMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TipDriver(
          tripId = tripId,
          tip = tip,
          paymentMethodSelection = paymentMethodSelection,
          clientInteractionResponse = clientInteractionResponse,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested messages, leaves tripId unchanged and discards all
      // unknown bytes.
      override fun redact(`value`: TipDriver): TipDriver = value.copy(
        tip = value.tip?.let(Money.ADAPTER::redact),
        paymentMethodSelection =
            value.paymentMethodSelection?.let(AnyMessage.ADAPTER::redact),
        clientInteractionResponse =
            value.clientInteractionResponse?.let(AnyMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines an immutable proto3 billing address value and the ProtoAdapter that sizes, writes, reads
 * and redacts it. The nine string fields come in two kinds. Plain strings default to "" and are
 * left off the wire when empty. Nullable wrapper strings are written whenever non-null, so an
 * empty value is still sent. The companion ADAPTER is the only codec: encodedSize must agree byte
 * for byte with both encode methods, and decode rebuilds an instance while keeping unrecognised
 * tags as unknownFields. The class's equals, hashCode and toString cover the same nine fields.
 */
package io.jallalio.protos.passengerfinancialdocuments.billing.http.v1

import com.squareup.wire.internal.sanitize
import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField

/**
 * Instances are immutable. unknownFields holds bytes for tags this type does not recognise; they
 * are written out again on encode and take part in equality and hashing.
 */
class BillingAddress(
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 0, tag = 1)
  val id: String? = null,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "firstName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 2
  )
  val first_name: String = "",
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "lastName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    tag = 3
  )
  val last_name: String = "",
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "companyName", schemaIndex = 3, tag = 4)
  val company_name: String? = null,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
    tag = 5
  )
  val address1: String = "",
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 5, tag = 6)
  val address2: String? = null,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "postalCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
    tag = 7
  )
  val postal_code: String = "",
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
    tag = 8
  )
  val city: String = "",
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 8, tag = 9)
  val note: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BillingAddress, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError and is hidden from Kotlin callers; use copy to derive a changed
  // instance.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Returns a new instance with any named argument replaced. Omitted arguments keep their current
  // values, including unknownFields, so a copy keeps unrecognised data unless unknownFields is
  // passed explicitly.
  fun copy(
    id: String? = this.id,
    first_name: String = this.first_name,
    last_name: String = this.last_name,
    company_name: String? = this.company_name,
    address1: String = this.address1,
    address2: String? = this.address2,
    postal_code: String = this.postal_code,
    city: String = this.city,
    note: String? = this.note,
    unknownFields: ByteString = this.unknownFields
  ): BillingAddress = BillingAddress(id, first_name, last_name, company_name, address1, address2, postal_code, city, note,
      unknownFields)

  // Compares unknownFields first, then each of the nine fields by value. A null wrapper field
  // never equals an empty string, because null and "" are distinct states for those fields.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BillingAddress) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (first_name != other.first_name) return false
    if (last_name != other.last_name) return false
    if (company_name != other.company_name) return false
    if (address1 != other.address1) return false
    if (address2 != other.address2) return false
    if (postal_code != other.postal_code) return false
    if (city != other.city) return false
    if (note != other.note) return false
    return true
  }

  // Caches the hash in the base class field and treats 0 as "not yet computed", so fields whose
  // hash happens to be 0 are rehashed on every call. Each step multiplies by 37 and adds the next
  // field's hash, with null contributing 0; Int overflow simply wraps.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + first_name.hashCode()
      result = result * 37 + last_name.hashCode()
      result = result * 37 + (company_name?.hashCode() ?: 0)
      result = result * 37 + address1.hashCode()
      result = result * 37 + (address2?.hashCode() ?: 0)
      result = result * 37 + postal_code.hashCode()
      result = result * 37 + city.hashCode()
      result = result * 37 + (note?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Plain string fields are always listed and pass through sanitize. Wrapper fields appear only
  // when non-null and are inserted as they are. For example, an instance with only city set to
  // "Oslo" prints all five plain fields, four of them empty, but no id, company_name, address2 or
  // note.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=$id"""
    result += """first_name=${sanitize(first_name)}"""
    result += """last_name=${sanitize(last_name)}"""
    if (company_name != null) result += """company_name=$company_name"""
    result += """address1=${sanitize(address1)}"""
    if (address2 != null) result += """address2=$address2"""
    result += """postal_code=${sanitize(postal_code)}"""
    result += """city=${sanitize(city)}"""
    if (note != null) result += """note=$note"""
    return result.joinToString(prefix = "BillingAddress{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * Built as a length-delimited proto3 codec carrying the message's type URL and source .proto
     * path. Every method below must keep the same tag-to-field mapping, 1 for id through 9 for
     * note, so that sizes, bytes and decoding stay consistent.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BillingAddress> = object : ProtoAdapter<BillingAddress>(
      FieldEncoding.LENGTH_DELIMITED, 
      BillingAddress::class, 
      "type.googleapis.com/passengerfinancialdocuments.billing.http.v1.BillingAddress", 
      PROTO_3, 
      null, 
      "passengerfinancialdocuments/billing/http/v1/http.proto"
    ) {
      // Starts from the raw unknownFields length and adds each field under exactly the conditions
      // encode uses. Example: first_name "Ann" adds 5 bytes: one for the tag-2 key, one for the
      // length and three for the text.
      override fun encodedSize(`value`: BillingAddress): Int {
        var size = value.unknownFields.size
        if (value.id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.id)
        if (value.first_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.first_name)
        if (value.last_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_name)
        if (value.company_name != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.company_name)
        if (value.address1 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.address1)
        if (value.address2 != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.address2)
        if (value.postal_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.postal_code)
        if (value.city != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.city)
        if (value.note != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9, value.note)
        return size
      }

      // Writes fields in ascending tag order, skipping empty plain strings and null wrappers, and
      // appends unknownFields last.
      override fun encode(writer: ProtoWriter, `value`: BillingAddress) {
        if (value.id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name)
        if (value.last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_name)
        if (value.company_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.company_name)
        if (value.address1 != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.address1)
        if (value.address2 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.address2)
        if (value.postal_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.postal_code)
        if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.city)
        if (value.note != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.note)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so items are written in the opposite order: unknownFields
      // first, then tags 9 down to 1. The result is the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: BillingAddress) {
        writer.writeBytes(value.unknownFields)
        if (value.note != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.note)
        if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.city)
        if (value.postal_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.postal_code)
        if (value.address2 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.address2)
        if (value.address1 != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.address1)
        if (value.company_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.company_name)
        if (value.last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_name)
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name)
        if (value.id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
      }

      // Locals start at the field defaults, so a tag missing from the input leaves "" or null. A
      // tag that appears more than once keeps its last value.
      override fun decode(reader: ProtoReader): BillingAddress {
        var id: String? = null
        var first_name: String = ""
        var last_name: String = ""
        var company_name: String? = null
        var address1: String = ""
        var address2: String? = null
        var postal_code: String = ""
        var city: String = ""
        var note: String? = null
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the
        // loop, which returns the bytes gathered by readUnknownField.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // -1 signals the end of this message's bytes.
          if (tag == -1) break
          when (tag) {
            1 -> id = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> first_name = ProtoAdapter.STRING.decode(reader)
            3 -> last_name = ProtoAdapter.STRING.decode(reader)
            4 -> company_name = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> address1 = ProtoAdapter.STRING.decode(reader)
            6 -> address2 = ProtoAdapter.STRING_VALUE.decode(reader)
            7 -> postal_code = ProtoAdapter.STRING.decode(reader)
            8 -> city = ProtoAdapter.STRING.decode(reader)
            9 -> note = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return BillingAddress(
          id = id,
          first_name = first_name,
          last_name = last_name,
          company_name = company_name,
          address1 = address1,
          address2 = address2,
          postal_code = postal_code,
          city = city,
          note = note,
          unknownFields = unknownFields
        )
      }

      // Passes each non-null wrapper field through STRING_VALUE.redact, leaves nulls and the plain
      // string fields unchanged, and drops all unknownFields.
      override fun redact(`value`: BillingAddress): BillingAddress = value.copy(
        id = value.id?.let{ ProtoAdapter.STRING_VALUE.redact(it) },
        company_name = value.company_name?.let{ ProtoAdapter.STRING_VALUE.redact(it) },
        address2 = value.address2?.let{ ProtoAdapter.STRING_VALUE.redact(it) },
        note = value.note?.let{ ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

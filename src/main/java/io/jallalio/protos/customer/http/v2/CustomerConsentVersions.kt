/*
 * Groups five optional nested consent messages under tags 1 to 5 as an immutable Wire message,
 * with a ProtoAdapter that sizes, writes, reads and redacts the whole tree. Each present field is
 * handed to its own type's ADAPTER, so the byte layout of the nested messages is set by those
 * classes, while this adapter only decides which tags appear and in what order. Tags 1 to 5 can be
 * null, and null fields are left out of the encoding, the text form and redaction. Tags this class
 * does not model are carried as raw unknownFields bytes and written back after the known fields.
 * encodedSize, both encode paths and decode have to agree on the same tag-to-field mapping, so a
 * field added or renumbered must be changed in all of them together.
 */
package io.jallalio.protos.customer.http.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField

import kotlin.DeprecationLevel

import kotlin.jvm.JvmField

import okio.ByteString

public class CustomerConsentVersions(
  latestVersionTermsAndConditions: LatestVersionTermsAndConditions? = null,
  latestVersionPrivacyPolicy: LatestVersionPrivacyPolicy? = null,
  latestVersionMarketingPermissions: LatestVersionMarketingPermissions? = null,
  termsAndConditions: TermsAndConditions? = null,
  marketingPermissions: MarketingPermissions? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CustomerConsentVersions, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "io.jallalio.protos.customer.http.v2.LatestVersionTermsAndConditions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * With message types, OMIT_IDENTITY makes null the identity value. A non-null but empty nested
   * message is still written as its tag with zero length, so it decodes back as non-null.
   */
  public val latestVersionTermsAndConditions: LatestVersionTermsAndConditions? =
      latestVersionTermsAndConditions

  @WireField(
    tag = 2,
    adapter = "io.jallalio.protos.customer.http.v2.LatestVersionPrivacyPolicy#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  /**
   * Tag 2. It is encoded and decoded only through LatestVersionPrivacyPolicy.ADAPTER, so its wire
   * form is defined by that class.
   */
  public val latestVersionPrivacyPolicy: LatestVersionPrivacyPolicy? = latestVersionPrivacyPolicy

  @WireField(
    tag = 3,
    adapter = "io.jallalio.protos.customer.http.v2.LatestVersionMarketingPermissions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val latestVersionMarketingPermissions: LatestVersionMarketingPermissions? =
      latestVersionMarketingPermissions

  @WireField(
    tag = 4,
    adapter = "io.jallalio.protos.customer.http.v2.TermsAndConditions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  /**
   * Tag 4 sits after the three latest-version fields in both the field order and the schemaIndex
   * order, which the adapter's forward encode follows.
   */
  public val termsAndConditions: TermsAndConditions? = termsAndConditions

  @WireField(
    tag = 5,
    adapter = "io.jallalio.protos.customer.http.v2.MarketingPermissions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val marketingPermissions: MarketingPermissions? = marketingPermissions

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws AssertionError, so modified instances must be made with
   * copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomerConsentVersions) return false
    // unknownFields are compared before the five fields, and nested messages are compared through
    // their own equals, so equality reaches down through the whole tree.
    if (unknownFields != other.unknownFields) return false
    if (latestVersionTermsAndConditions != other.latestVersionTermsAndConditions) return false
    if (latestVersionPrivacyPolicy != other.latestVersionPrivacyPolicy) return false
    if (latestVersionMarketingPermissions != other.latestVersionMarketingPermissions) return false
    if (termsAndConditions != other.termsAndConditions) return false
    if (marketingPermissions != other.marketingPermissions) return false
    return true
  }

  override fun hashCode(): Int {
    // 0 marks the cached hash as not yet computed, so a message whose real hash is 0 recomputes it
    // on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0. Example: with all five fields null and an unknownFields hash h, the
      // result is h multiplied by 37 five times, wrapping on Int overflow.
      result = result * 37 + (latestVersionTermsAndConditions?.hashCode() ?: 0)
      result = result * 37 + (latestVersionPrivacyPolicy?.hashCode() ?: 0)
      result = result * 37 + (latestVersionMarketingPermissions?.hashCode() ?: 0)
      result = result * 37 + (termsAndConditions?.hashCode() ?: 0)
      result = result * 37 + (marketingPermissions?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out of the text, and nested values print through their own toString.
    // For example, a message with only termsAndConditions set shows as
    // CustomerConsentVersions{termsAndConditions=...}.
    if (latestVersionTermsAndConditions != null)
        result += """latestVersionTermsAndConditions=$latestVersionTermsAndConditions"""
    if (latestVersionPrivacyPolicy != null)
        result += """latestVersionPrivacyPolicy=$latestVersionPrivacyPolicy"""
    if (latestVersionMarketingPermissions != null)
        result += """latestVersionMarketingPermissions=$latestVersionMarketingPermissions"""
    if (termsAndConditions != null) result += """termsAndConditions=$termsAndConditions"""
    if (marketingPermissions != null) result += """marketingPermissions=$marketingPermissions"""
    return result.joinToString(prefix = "CustomerConsentVersions{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new instance, and any argument that is not given keeps this message's value. The
   * nested messages are passed along as the same references, not copied.
   */
  public fun copy(
    latestVersionTermsAndConditions: LatestVersionTermsAndConditions? =
        this.latestVersionTermsAndConditions,
    latestVersionPrivacyPolicy: LatestVersionPrivacyPolicy? = this.latestVersionPrivacyPolicy,
    latestVersionMarketingPermissions: LatestVersionMarketingPermissions? =
        this.latestVersionMarketingPermissions,
    termsAndConditions: TermsAndConditions? = this.termsAndConditions,
    marketingPermissions: MarketingPermissions? = this.marketingPermissions,
    unknownFields: ByteString = this.unknownFields,
  ): CustomerConsentVersions = CustomerConsentVersions(latestVersionTermsAndConditions,
      latestVersionPrivacyPolicy, latestVersionMarketingPermissions, termsAndConditions,
      marketingPermissions, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CustomerConsentVersions> = object :
        ProtoAdapter<CustomerConsentVersions>(
      FieldEncoding.LENGTH_DELIMITED, 
      CustomerConsentVersions::class, 
      "type.googleapis.com/customer.http.v2.CustomerConsentVersions", 
      PROTO_3, 
      null, 
      "customer/http/v2/customer.proto"
    ) {
      override fun encodedSize(`value`: CustomerConsentVersions): Int {
        // The result must equal the byte count that encode produces. It is the raw unknown bytes
        // plus, for each non-null field, the tag key, the length prefix and that nested message's
        // own encoded size.
        var size = value.unknownFields.size
        if (value.latestVersionTermsAndConditions != null)
            size +=
            LatestVersionTermsAndConditions.ADAPTER.encodedSizeWithTag(1,
            value.latestVersionTermsAndConditions)
        if (value.latestVersionPrivacyPolicy != null)
            size +=
            LatestVersionPrivacyPolicy.ADAPTER.encodedSizeWithTag(2,
            value.latestVersionPrivacyPolicy)
        if (value.latestVersionMarketingPermissions != null)
            size +=
            LatestVersionMarketingPermissions.ADAPTER.encodedSizeWithTag(3,
            value.latestVersionMarketingPermissions)
        if (value.termsAndConditions != null) size +=
            TermsAndConditions.ADAPTER.encodedSizeWithTag(4, value.termsAndConditions)
        if (value.marketingPermissions != null) size +=
            MarketingPermissions.ADAPTER.encodedSizeWithTag(5, value.marketingPermissions)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CustomerConsentVersions) {
        // Fields go out in ascending tag order 1 to 5, followed by the preserved unknown bytes.
        if (value.latestVersionTermsAndConditions != null)
            LatestVersionTermsAndConditions.ADAPTER.encodeWithTag(writer, 1,
            value.latestVersionTermsAndConditions)
        if (value.latestVersionPrivacyPolicy != null)
            LatestVersionPrivacyPolicy.ADAPTER.encodeWithTag(writer, 2,
            value.latestVersionPrivacyPolicy)
        if (value.latestVersionMarketingPermissions != null)
            LatestVersionMarketingPermissions.ADAPTER.encodeWithTag(writer, 3,
            value.latestVersionMarketingPermissions)
        if (value.termsAndConditions != null)
            TermsAndConditions.ADAPTER.encodeWithTag(writer, 4, value.termsAndConditions)
        if (value.marketingPermissions != null)
            MarketingPermissions.ADAPTER.encodeWithTag(writer, 5, value.marketingPermissions)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CustomerConsentVersions) {
        // The reverse writer fills its buffer from the back, so unknownFields go in first and the
        // fields follow in descending tag order. The finished bytes then read tag 1 to 5 and then
        // the unknown bytes, the same as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.marketingPermissions != null)
            MarketingPermissions.ADAPTER.encodeWithTag(writer, 5, value.marketingPermissions)
        if (value.termsAndConditions != null)
            TermsAndConditions.ADAPTER.encodeWithTag(writer, 4, value.termsAndConditions)
        if (value.latestVersionMarketingPermissions != null)
            LatestVersionMarketingPermissions.ADAPTER.encodeWithTag(writer, 3,
            value.latestVersionMarketingPermissions)
        if (value.latestVersionPrivacyPolicy != null)
            LatestVersionPrivacyPolicy.ADAPTER.encodeWithTag(writer, 2,
            value.latestVersionPrivacyPolicy)
        if (value.latestVersionTermsAndConditions != null)
            LatestVersionTermsAndConditions.ADAPTER.encodeWithTag(writer, 1,
            value.latestVersionTermsAndConditions)
      }

      override fun decode(reader: ProtoReader): CustomerConsentVersions {
        var latestVersionTermsAndConditions: LatestVersionTermsAndConditions? = null
        var latestVersionPrivacyPolicy: LatestVersionPrivacyPolicy? = null
        var latestVersionMarketingPermissions: LatestVersionMarketingPermissions? = null
        var termsAndConditions: TermsAndConditions? = null
        var marketingPermissions: MarketingPermissions? = null
        // forEachTag reads until the message ends and returns whatever readUnknownField collected.
        // Each known tag is assigned, not merged, so if a tag appears twice the later nested
        // message replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 ->
              latestVersionTermsAndConditions =
                  LatestVersionTermsAndConditions.ADAPTER.decode(reader)
          2 ->
              latestVersionPrivacyPolicy =
                  LatestVersionPrivacyPolicy.ADAPTER.decode(reader)
          3 ->
              latestVersionMarketingPermissions =
                  LatestVersionMarketingPermissions.ADAPTER.decode(reader)
          4 -> termsAndConditions = TermsAndConditions.ADAPTER.decode(reader)
          5 -> marketingPermissions = MarketingPermissions.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        }
        // A tag that never appeared leaves its field null, so an empty input gives a message with
        // all five fields null and no unknown bytes.
        return CustomerConsentVersions(
          latestVersionTermsAndConditions = latestVersionTermsAndConditions,
          latestVersionPrivacyPolicy = latestVersionPrivacyPolicy,
          latestVersionMarketingPermissions = latestVersionMarketingPermissions,
          termsAndConditions = termsAndConditions,
          marketingPermissions = marketingPermissions,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is redacted through its own adapter, so the redaction rules of
      // the nested types apply down the tree, and null fields stay null. unknownFields are always
      // dropped, because their contents cannot be checked for redacted data.
      override fun redact(`value`: CustomerConsentVersions): CustomerConsentVersions =
          value.copy(
        latestVersionTermsAndConditions = value.latestVersionTermsAndConditions?.let {
            LatestVersionTermsAndConditions.ADAPTER.redact(it) },
        latestVersionPrivacyPolicy = value.latestVersionPrivacyPolicy?.let {
            LatestVersionPrivacyPolicy.ADAPTER.redact(it) },
        latestVersionMarketingPermissions = value.latestVersionMarketingPermissions?.let {
            LatestVersionMarketingPermissions.ADAPTER.redact(it) },
        termsAndConditions = value.termsAndConditions?.let { TermsAndConditions.ADAPTER.redact(it) },
        marketingPermissions = value.marketingPermissions?.let { MarketingPermissions.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

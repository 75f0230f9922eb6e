/*
 * Holds a proto3 message whose only field, tag 1, is a repeated list of Feature messages, together
 * with the ProtoAdapter that turns it into and out of bytes. The constructor stores the list, and
 * equals, hashCode and toString read it. The companion ADAPTER handles all encoding: encodedSize
 * must agree byte for byte with both encode overloads, and decode rebuilds an instance from the
 * tags it meets. Any tag other than 1 is kept in unknownFields and written back after the
 * features, so re-encoding keeps fields this class does not declare.
 */
package io.jallalio.protos.customer.featureallowlisting.customer.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class GetPermissionsResult(
  features: List<Feature> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPermissionsResult, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.customer.featureallowlisting.customer.v1.Feature#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Kept through immutableCopyOf. equals and hashCode compare the list by content and element
   * order, so two results with the same features in a different order are unequal.
   */
  public val features: List<Feature> = immutableCopyOf("features", features)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and DeprecationLevel.HIDDEN keeps it out of sight for Kotlin callers, so
   * instances come from the constructor or copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPermissionsResult) return false
    if (unknownFields != other.unknownFields) return false
    if (features != other.features) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in Message's hashCode field, where zero means not yet computed, so a hash
    // that really is zero is recomputed on every call with the same answer. Example: if
    // unknownFields hashes to 2 and features to 5, the result is 2 * 37 + 5 = 79.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + features.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a result with no features prints as GetPermissionsResult{}.
    if (features.isNotEmpty()) result += """features=$features"""
    return result.joinToString(prefix = "GetPermissionsResult{", separator = ", ", postfix = "}")
  }

  public fun copy(
    features: List<Feature> = this.features,
    unknownFields: ByteString = this.unknownFields,
  ): GetPermissionsResult = GetPermissionsResult(features, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetPermissionsResult> = object : ProtoAdapter<GetPermissionsResult>(
      FieldEncoding.LENGTH_DELIMITED,
      GetPermissionsResult::class,
      "type.googleapis.com/customer.featureallowlisting.customer.v1.GetPermissionsResult",
      PROTO_3,
      null,
      "customer/featureallowlisting/customer/v1/customer.proto"
    ) {
      public override fun encodedSize(`value`: GetPermissionsResult): Int {
        var size = value.unknownFields.size
        // An empty list adds 0 here, which matches encode writing no bytes for it.
        size += Feature.ADAPTER.asRepeated().encodedSizeWithTag(1, value.features)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetPermissionsResult): Unit {
        Feature.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.features)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so unknownFields go in first to land
      // after the features, giving the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetPermissionsResult): Unit {
        writer.writeBytes(value.unknownFields)
        Feature.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.features)
      }

      public override fun decode(reader: ProtoReader): GetPermissionsResult {
        val features = mutableListOf<Feature>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence decodes one Feature and appends it, so wire order is kept and
            // repeated entries stay separate elements.
            1 -> features.add(Feature.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPermissionsResult(features = features, unknownFields = unknownFields)
      }

      // Each Feature is passed through its own adapter's redact, and unknownFields are dropped
      // because unknown bytes cannot be checked field by field.
      public override fun redact(`value`: GetPermissionsResult): GetPermissionsResult = value.copy(
        features = value.features.redactElements(Feature.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

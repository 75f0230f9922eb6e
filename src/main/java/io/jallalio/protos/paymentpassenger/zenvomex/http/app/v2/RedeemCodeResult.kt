/*
 * Models a reply that optionally carries one PackageContract, and converts it to and from protobuf
 * proto3 bytes through the companion ADAPTER. null means the field is absent: it is skipped when
 * encoding, left out of toString and hashed as 0. Nested sizing, encoding, decoding and redaction
 * are all handed to PackageContract.ADAPTER, while other tags pass through unknownFields
 * unchanged.
 */
package io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

class RedeemCodeResult(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.PackageContract#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "packageContract",
    schemaIndex = 0,
  )
  val package_contract: PackageContract? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RedeemCodeResult, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(package_contract: PackageContract? = this.package_contract, unknownFields:
      ByteString = this.unknownFields): RedeemCodeResult = RedeemCodeResult(package_contract,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RedeemCodeResult) return false
    if (unknownFields != other.unknownFields) return false
    // Compares the nested contracts with their own equals, so two separately decoded but identical
    // contracts count as equal.
    if (package_contract != other.package_contract) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null contract adds 0, so the hash then depends only on unknownFields.
      result = result * 37 + (package_contract?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no contract the text is just RedeemCodeResult{}.
    if (package_contract != null) result += """package_contract=$package_contract"""
    return result.joinToString(prefix = "RedeemCodeResult{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<RedeemCodeResult> = object : ProtoAdapter<RedeemCodeResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      RedeemCodeResult::class, 
      "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.RedeemCodeResult", 
      PROTO_3, 
      null, 
      "paymentpassenger/zenvomex/http/app/v2/http.proto"
    ) {
      override fun encodedSize(value: RedeemCodeResult): Int {
        var size = value.unknownFields.size
        // Only null is left out. A non-null contract is written even when all its own fields are
        // defaults, because this is a message field rather than a scalar.
        if (value.package_contract != null) size +=
            PackageContract.ADAPTER.encodedSizeWithTag(1, value.package_contract)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RedeemCodeResult) {
        if (value.package_contract != null) PackageContract.ADAPTER.encodeWithTag(writer, 1,
            value.package_contract)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RedeemCodeResult) {
        // Written first here, unknownFields end up after the contract in the finished bytes.
        writer.writeBytes(value.unknownFields)
        if (value.package_contract != null) PackageContract.ADAPTER.encodeWithTag(writer, 1,
            value.package_contract)
      }

      override fun decode(reader: ProtoReader): RedeemCodeResult {
        var package_contract: PackageContract? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Each tag 1 replaces the previous contract rather than merging into it, so the last
            // occurrence wins.
            1 -> package_contract = PackageContract.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RedeemCodeResult(
          package_contract = package_contract,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redacts inside the nested contract through its own adapter, keeps null as null, and drops
      // this message's unknown fields.
      override fun redact(value: RedeemCodeResult): RedeemCodeResult = value.copy(
        package_contract = value.package_contract?.let(PackageContract.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

/*
 * Holds a proto3 message whose only declared field is a string payment id and serializes it
 * through the companion ADAPTER, with the same wire layout as ContractCreationFailure but under
 * its own type URL. On decode, tag 1 fills payment_id and any other tag is kept as unknown-field
 * bytes. On encode, those bytes are emitted after the id. An empty id is treated as absent on the
 * wire and comes back as an empty string. Instances are made through the constructor or copy
 * because newBuilder cannot be used.
 */
package io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import kotlin.Deprecated
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

import okio.ByteString

public class ContractCreationInterruption(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paymentId",
  )
  public val payment_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ContractCreationInterruption, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance with both values defaulting to this one's, so callers can replace just
   * one of them.
   */
  public fun copy(payment_id: String = this.payment_id, unknownFields: ByteString =
      this.unknownFields): ContractCreationInterruption = ContractCreationInterruption(payment_id,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContractCreationInterruption) return false
    // Retained unknown bytes count toward equality in the same way as the id.
    if (unknownFields != other.unknownFields) return false
    if (payment_id != other.payment_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The result mixes the unknown-field hash with the id hash using multiplier 37, then stores
      // it so later calls can skip the work until it is recomputed.
      result = result * 37 + payment_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """payment_id=${sanitize(payment_id)}"""
    // The result looks like ContractCreationInterruption{payment_id=...}, with the unknown fields
    // omitted.
    return result.joinToString(prefix = "ContractCreationInterruption{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ContractCreationInterruption> = object :
        ProtoAdapter<ContractCreationInterruption>(
      FieldEncoding.LENGTH_DELIMITED, 
      ContractCreationInterruption::class, 
      "type.googleapis.com/io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1.ContractCreationInterruption", 
      PROTO_3, 
      null, 
      "paymentpassenger/zenvomex/contract-creation-state/v1/contract_creation_state_v1_0.proto"
    ) {
      public override fun encodedSize(value: ContractCreationInterruption): Int {
        var size = value.unknownFields.size
        // The size starts from the unknown-field byte count and adds the tagged id only when it is
        // non-empty, which matches exactly what both encode methods write.
        if (value.payment_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ContractCreationInterruption): Unit {
        if (value.payment_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
        // The unknown bytes are copied as they are after the known field, so tags this class does
        // not recognize are passed through unchanged.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: ContractCreationInterruption):
          Unit {
        // Because the reverse writer prepends, writing the unknown bytes before the id still
        // places them after it in the final output.
        writer.writeBytes(value.unknownFields)
        if (value.payment_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
      }

      public override fun decode(reader: ProtoReader): ContractCreationInterruption {
        var payment_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the previous value, so the last occurrence is the one
            // kept.
            1 -> payment_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ContractCreationInterruption(
          payment_id = payment_id,
          unknownFields = unknownFields
        )
      }

      // The id is preserved and only the unknown-field bytes are replaced with an empty value.
      public override fun redact(value: ContractCreationInterruption): ContractCreationInterruption =
          value.copy(
        unknownFields = ByteString.EMPTY,
      )
    }
  }
}

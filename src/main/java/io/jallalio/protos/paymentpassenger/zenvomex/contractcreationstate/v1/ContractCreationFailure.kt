/*
 * Represents a proto3 message with one string field, the payment id, as an immutable value and
 * converts it to and from protobuf wire bytes through the companion ADAPTER. Decoding reads tag 1
 * into payment_id and collects every other tag as raw unknown-field bytes. Encoding writes those
 * bytes back after tag 1, so unrecognized data survives a decode and encode round trip. Equality
 * and hashing cover both the id and the unknown fields, while toString shows only the id.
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

public class ContractCreationFailure(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paymentId",
  )
  public val payment_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ContractCreationFailure, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws, so Kotlin callers build instances with the constructor or with
   * copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(payment_id: String = this.payment_id, unknownFields: ByteString =
      this.unknownFields): ContractCreationFailure = ContractCreationFailure(payment_id,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContractCreationFailure) return false
    // Unknown fields take part in equality, so two messages with the same id but different
    // retained bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (payment_id != other.payment_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed; a hash that really is
    // 0 is recomputed on every call, but it comes out the same each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payment_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The unknown fields are left out of the text, and sanitize is applied to the id before it is
    // shown.
    result += """payment_id=${sanitize(payment_id)}"""
    return result.joinToString(prefix = "ContractCreationFailure{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ContractCreationFailure> = object :
        ProtoAdapter<ContractCreationFailure>(
      FieldEncoding.LENGTH_DELIMITED, 
      ContractCreationFailure::class, 
      "type.googleapis.com/io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1.ContractCreationFailure", 
      PROTO_3, 
      null, 
      "paymentpassenger/zenvomex/contract-creation-state/v1/contract_creation_state_v1_0.proto"
    ) {
      public override fun encodedSize(value: ContractCreationFailure): Int {
        var size = value.unknownFields.size
        // An empty id is the proto3 default and is not written at all, so a message with an empty
        // id and no unknown fields has a size of 0.
        if (value.payment_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ContractCreationFailure): Unit {
        if (value.payment_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: ContractCreationFailure): Unit {
        // The reverse writer fills its buffer from the end, so writing unknown fields first puts
        // them last, which gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.payment_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
      }

      public override fun decode(reader: ProtoReader): ContractCreationFailure {
        // If tag 1 never appears, the id stays empty; if it appears more than once, each read
        // overwrites the last, so the final value wins.
        var payment_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ContractCreationFailure(
          payment_id = payment_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; payment_id is kept unchanged.
      public override fun redact(value: ContractCreationFailure): ContractCreationFailure =
          value.copy(
        unknownFields = ByteString.EMPTY,
      )
    }
  }
}

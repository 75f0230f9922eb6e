/*
 * Decodes raw bytes into the protobuf contract creation state through its generated adapter.
 */
package app.contractcreation

import io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1.ContractCreationState

object ContractCreationStateDecoder: (ByteArray) -> ContractCreationState {
    override fun invoke(byteArray: ByteArray) = ContractCreationState.ADAPTER.decode(byteArray)
}

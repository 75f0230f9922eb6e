/*
 * Converts the decoded protobuf state into the app-side contract creation model, copying the
 * payment id of whichever outcome is set.
 */
package app.contractcreation

import io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1.ContractCreationState
import io.jallalio.neptune.feature.payment.packages.client.contractcreationstate.model.ContractCreationState as NeptuneContractCreationState

object ContractCreationStateMapper :
    (ContractCreationState) -> NeptuneContractCreationState {

    override fun invoke(state: ContractCreationState): NeptuneContractCreationState =
        with(state) {
            // Branches are tried in order, so if several outcomes are set, success wins over
            // failure and failure over interruption; with none set the result is Unrecognized.
            when {
                contract_creation_success != null ->
                    NeptuneContractCreationState.Success(
                        paymentId = contract_creation_success!!.payment_id
                    )
                contract_creation_failure != null ->
                    NeptuneContractCreationState.Failure(
                        paymentId = contract_creation_failure!!.payment_id
                    )
                contract_creation_interruption != null ->
                    NeptuneContractCreationState.Interruption(
                        paymentId = contract_creation_interruption!!.payment_id
                    )
                else -> NeptuneContractCreationState.Unrecognized
            }
        }
}

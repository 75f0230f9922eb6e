/*
 * A closed set of states. Success, Failure and Interruption each carry a payment id string, while
 * Unrecognized is a single object with no data.
 */
package io.jallalio.neptune.feature.payment.packages.client.contractcreationstate.model

sealed class ContractCreationState {
    data class Success(val paymentId: String) : ContractCreationState()
    data class Failure(val paymentId: String) : ContractCreationState()
    data class Interruption(val paymentId: String) : ContractCreationState()

    data object Unrecognized : ContractCreationState()
}

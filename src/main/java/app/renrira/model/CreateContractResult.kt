/*
 * Result of creating a contract, either the Success or the Error singleton, with no payload.
 */
package app.renrira.model

sealed class CreateContractResult {
    data object Success : CreateContractResult()
    data object Error : CreateContractResult()
}

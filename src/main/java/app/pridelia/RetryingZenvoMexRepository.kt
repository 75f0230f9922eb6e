/*
 * Declares wrappers around suspending calls: each method receives the call to make as a lambda and
 * returns that lambda's result type, so an implementation can add waits or change outcomes around
 * the call.
 */
package app.pridelia

import app.renrira.model.CreateContractResult
import app.renrira.model.PackageContractResult
import app.renrira.model.PackageContractState
import app.renrira.model.PackageOfferResult
import app.renrira.model.RedeemResult

interface RetryingZenvoMexRepository {

    suspend fun fetchCustomerState(block: suspend () -> CreateContractResult): CreateContractResult

    suspend fun fetchPackageOffer(block: suspend () -> PackageContractResult): PackageContractResult

    suspend fun fetchPackageContract(block: suspend () -> PackageOfferResult): PackageOfferResult

    suspend fun fetchCustomerStatus(block: suspend () -> PackageContractState): PackageContractState

    suspend fun redeemPackageCode(block: suspend () -> RedeemResult): RedeemResult
}

/*
 * Declares the repository calls for customer state and status, package offers and contracts, and
 * code redemption. Each one suspends and returns a result type from app.renrira.model, not the
 * protobuf messages of the API.
 */
package app.pridelia

import app.renrira.model.CreateContractResult
import app.renrira.model.CreatePackageContract
import app.renrira.model.GetPackageOffer
import app.renrira.model.PackageContractResult
import app.renrira.model.PackageContractState
import app.renrira.model.PackageOfferResult
import app.renrira.model.RedeemCode
import app.renrira.model.RedeemResult

internal interface ZenvoMexRepository {

    suspend fun fetchCustomerState(): CreateContractResult

    suspend fun fetchCustomerStatus(): PackageContractState

    suspend fun fetchPackageOffer(request: CreatePackageContract): PackageContractResult

    suspend fun fetchPackageContract(request: GetPackageOffer): PackageOfferResult

    suspend fun redeemPackageCode(request: RedeemCode): RedeemResult


}

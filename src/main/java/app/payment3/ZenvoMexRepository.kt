package app.payment3

import app.renrira.model.CreateContractResult
import app.renrira.model.CreatePackageContract2
import app.renrira.model.GetPackageOffer2
import app.renrira.model.PackageContractResult
import app.renrira.model.PackageContractState
import app.renrira.model.PackageOfferResult
import app.renrira.model.RedeemCode2
import app.renrira.model.RedeemResult

/**
 * Package payment operations; ZenvoMexClientAdapter implements them by delegating to
 * ZenvoMexClient.
 */
public interface ZenvoMexRepository {
    public suspend fun fetchSummary(): CreateContractResult

    public suspend fun fetchStatus(): PackageContractState

    public suspend fun purchase(request: CreatePackageContract2): PackageContractResult

    public suspend fun validate(request: GetPackageOffer2): PackageOfferResult

    public suspend fun cancel(request: RedeemCode2): RedeemResult
}

/*
 * Declares five suspending package operations over the renrira model types. Two are fetches that
 * take no argument, and three each take one request object and return its result type.
 */
package app.payment3

import app.renrira.model.CreateContractResult
import app.renrira.model.CreatePackageContract
import app.renrira.model.GetPackageOffer
import app.renrira.model.PackageContractResult
import app.renrira.model.PackageContractState
import app.renrira.model.PackageOfferResult
import app.renrira.model.RedeemCode
import app.renrira.model.RedeemResult

/**
 * Package payment operations; ZenvoMexClientAdapter implements them by delegating to
 * ZenvoMexClient.
 */
public interface ZenvoMexRepository {
    public suspend fun fetchSummary(): CreateContractResult

    public suspend fun fetchStatus(): PackageContractState

    public suspend fun purchase(request: CreatePackageContract): PackageContractResult

    public suspend fun validate(request: GetPackageOffer): PackageOfferResult

    /**
     * The adapter serves this by redeeming the given code through the client.
     */
    public suspend fun cancel(request: RedeemCode): RedeemResult
}

/*
 * Implements the payment3 repository by forwarding each call unchanged to the app.pridelia
 * repository. Results and exceptions come straight from that client, and no mapping or state is
 * added.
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

internal class ZenvoMexClientAdapter(
    private val zenvoMexClient: app.pridelia.ZenvoMexRepository,
) : ZenvoMexRepository {

    override suspend fun fetchSummary(): CreateContractResult =
        zenvoMexClient.fetchCustomerState()

    override suspend fun fetchStatus(): PackageContractState =
        zenvoMexClient.fetchCustomerStatus()

    /**
     * Purchase forwards to fetchPackageOffer and validate forwards to fetchPackageContract; the
     * request and result types pass through as they are.
     */
    override suspend fun purchase(request: CreatePackageContract): PackageContractResult =
        zenvoMexClient.fetchPackageOffer(request)

    override suspend fun validate(request: GetPackageOffer): PackageOfferResult =
        zenvoMexClient.fetchPackageContract(request)

    override suspend fun cancel(request: RedeemCode): RedeemResult =
        zenvoMexClient.redeemPackageCode(request)
}

/*
 * Local backend stand-in (see LocalBackend): the payment-packages API `app/pridelia/ZenvoMexApi`,
 * `GET customer/state`, `POST package-contracts/redeem-code` and `DELETE customer/state`. Holds the
 * package types on offer ([packageTypes]) and the redeem codes with the package type each gives
 * ([redeemCodes]). A customer without a contract may take the package types; a redeemed code is
 * used up and gives a contract of its package type, valid for the type's days from now. A second
 * contract is refused with CODE_PACKAGE_CONTRACT_PRESENT, an unknown code with CODE_GENERAL_ERROR.
 * Deleting the customer state ends the contract.
 */
package backend

import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetCustomerStateResult
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.PackageContract
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.PackageType
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.RedeemCode
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.RedeemCodeError
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.RedeemCodeResult
import java.time.Duration
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PackageEndpoints(backend: LocalBackend, private val now: () -> Instant = Instant::now) {

    val packageTypes: MutableList<PackageType> = CopyOnWriteArrayList()
    val redeemCodes: MutableMap<String, String> = ConcurrentHashMap()

    @Volatile
    var contract: PackageContract? = null

    init {
        backend.route("GET", "customer/state") {
            val current = contract
            LocalBackend.Response.proto(
                if (current != null) {
                    GetCustomerStateResult(customer_contracted = GetCustomerStateResult.CustomerContracted(current))
                } else {
                    GetCustomerStateResult(customer_contractable = GetCustomerStateResult.CustomerContractable(packageTypes.toList()))
                },
            )
        }
        backend.route("DELETE", "customer/state") {
            contract = null
            LocalBackend.Response.empty()
        }
        backend.route("POST", "package-contracts/redeem-code") { request ->
            val code = request.decode(RedeemCode.ADAPTER).code.uppercase()
            val type = redeemCodes[code]?.let { id -> packageTypes.firstOrNull { it.id == id } }
            when {
                contract != null -> error(RedeemCodeError.Code.CODE_PACKAGE_CONTRACT_PRESENT, "customer has a package contract")
                type == null -> error(RedeemCodeError.Code.CODE_GENERAL_ERROR, "unknown code $code")
                else -> {
                    redeemCodes.remove(code)
                    val created = PackageContract(
                        id = "contract-$code",
                        reduction_percentage = type.reduction_percentage,
                        valid_until = now().plus(Duration.ofDays(type.duration_days.toLong())),
                        time_zone_id = "Europe/Berlin",
                    )
                    contract = created
                    LocalBackend.Response.proto(RedeemCodeResult(package_contract = created))
                }
            }
        }
    }

    private fun error(code: RedeemCodeError.Code, message: String) =
        LocalBackend.Response(400, RedeemCodeError(code, message).encode(), "application/x-protobuf")
}

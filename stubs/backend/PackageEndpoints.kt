/*
 * Local backend stand-in (see LocalBackend): the payment-packages API `app/pridelia/ZenvoMexApi`,
 * `GET customer/state`, `POST package-offers`, `POST package-contracts`,
 * `POST package-contracts/redeem-code` and `DELETE customer/state`. Holds the
 * package types on offer ([packageTypes]) and the redeem codes with the package type each gives
 * ([redeemCodes]). A customer without a contract may take the package types; a redeemed code is
 * used up and gives a contract of its package type, valid for the type's days from now. A second
 * contract is refused with CODE_PACKAGE_CONTRACT_PRESENT, an unknown code with CODE_GENERAL_ERROR.
 * Deleting the customer state ends the contract.
 * Buying: an offer for a held package type is valid until the end of today plus the type's days
 * (Berlin time) and signed over type and end; a contract request must carry an offer's type, end and
 * signature, and answers the id of the package's payment. The contract comes into being only once
 * the PSP gateway (PaymentAuthorizationEndpoints) has authorized that payment; until then a second
 * purchase is refused with CODE_PENDING_PACKAGE_PAYMENT_PRESENT. The outcome of the package's payment
 * (contract created, payment failed or interrupted) is published on the pusher topic
 * payment-passenger/payment-packages/contract-creation-state (StoredMessagesEndpoints).
 */
package backend

import io.jallalio.protos.common.envelope.v1.Envelope
import io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1.ContractCreationFailure
import io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1.ContractCreationInterruption
import io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1.ContractCreationState
import io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1.ContractCreationSuccess
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.CreatePackageContract
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.CreatePackageContractError
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.CreatePackageContractResult
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetCustomerStateResult
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetPackageOffer
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetPackageOfferError
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetPackageOfferResult
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.PackageContract
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.PackageType
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.RedeemCode
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.RedeemCodeError
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.RedeemCodeResult
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PackageEndpoints(private val backend: LocalBackend, private val now: () -> Instant = Instant::now) {

    val packageTypes: MutableList<PackageType> = CopyOnWriteArrayList()
    val redeemCodes: MutableMap<String, String> = ConcurrentHashMap()

    @Volatile
    var contract: PackageContract? = null

    /** The package's payment awaiting authorization: payment id and package type id. */
    @Volatile
    var pendingPayment: Pair<String, String>? = null
    private var payments = 0
    private var published = 0

    init {
        backend.route("GET", "customer/state") {
            settlePayment()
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
        backend.route("POST", "package-offers") { request ->
            val typeId = request.decode(GetPackageOffer.ADAPTER).package_type_id
            val type = packageTypes.firstOrNull { it.id == typeId }
            if (type == null) {
                LocalBackend.Response(
                    400,
                    GetPackageOfferError(GetPackageOfferError.Code.CODE_PACKAGE_TYPE_ID_UNKNOWN, "unknown package type $typeId").encode(),
                    "application/x-protobuf",
                )
            } else {
                val validUntil = LocalDate.now(BERLIN).plusDays(type.duration_days.toLong() + 1).atStartOfDay(BERLIN).toInstant()
                LocalBackend.Response.proto(GetPackageOfferResult(typeId, validUntil, BERLIN.id, sign(typeId, validUntil)))
            }
        }
        backend.route("POST", "package-contracts") { request ->
            settlePayment()
            val wanted = request.decode(CreatePackageContract.ADAPTER)
            val validUntil = wanted.valid_until
            when {
                contract != null -> contractError(CreatePackageContractError.Code.CODE_PACKAGE_CONTRACT_PRESENT)
                pendingPayment != null -> contractError(CreatePackageContractError.Code.CODE_PENDING_PACKAGE_PAYMENT_PRESENT)
                packageTypes.none { it.id == wanted.package_type_id } -> contractError(CreatePackageContractError.Code.CODE_PACKAGE_TYPE_ID_UNKNOWN)
                validUntil == null || wanted.signature != sign(wanted.package_type_id, validUntil) ->
                    contractError(CreatePackageContractError.Code.CODE_GENERAL_ERROR)
                else -> {
                    val paymentId = synchronized(this) { "package-payment-${++payments}" }
                    pendingPayment = paymentId to wanted.package_type_id
                    LocalBackend.Response.proto(CreatePackageContractResult(paymentId))
                }
            }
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

    /** Turns the pending payment into the contract once the PSP gateway has authorized it. */
    private fun settlePayment() {
        val (paymentId, typeId) = pendingPayment ?: return
        val type = packageTypes.firstOrNull { it.id == typeId } ?: return
        if (paymentId in backend.paymentAuthorization.authorized) {
            pendingPayment = null
            contract = PackageContract(
                id = "contract-$paymentId",
                reduction_percentage = type.reduction_percentage,
                valid_until = now().plus(Duration.ofDays(type.duration_days.toLong())),
                time_zone_id = BERLIN.id,
            )
            publish(ContractCreationState(contract_creation_success = ContractCreationSuccess(paymentId)))
        }
    }

    /**
     * The PSP gateway's outcome for [paymentId]: an authorized package payment creates the contract, a
     * failed or interrupted one ends the pending purchase.
     */
    fun onPaymentOutcome(paymentId: String) {
        if (pendingPayment?.first != paymentId) return
        val gateway = backend.paymentAuthorization
        when (paymentId) {
            in gateway.authorized -> settlePayment()
            in gateway.interrupted -> {
                pendingPayment = null
                publish(ContractCreationState(contract_creation_interruption = ContractCreationInterruption(paymentId)))
            }
            in gateway.errors -> {
                pendingPayment = null
                publish(ContractCreationState(contract_creation_failure = ContractCreationFailure(paymentId)))
            }
        }
    }

    private fun publish(state: ContractCreationState) {
        val seq = synchronized(this) { ++published }
        backend.storedMessages.publish(
            Publish(
                namespace = "payment-passenger", producer_id = "payment-packages", schema = "contract-creation-state",
                correlation_id = "contract-creation-$seq", seq_nr = seq.toLong(),
                payload = Envelope(payload = state.encodeByteString()).encodeByteString(),
            ),
        )
    }

    private fun sign(typeId: String, validUntil: Instant) = "offer-$typeId-${validUntil.epochSecond}".hashCode().toString(16)

    private fun contractError(code: CreatePackageContractError.Code) =
        LocalBackend.Response(400, CreatePackageContractError(code, code.name).encode(), "application/x-protobuf")

    private fun error(code: RedeemCodeError.Code, message: String) =
        LocalBackend.Response(400, RedeemCodeError(code, message).encode(), "application/x-protobuf")

    private companion object {
        val BERLIN: ZoneId = ZoneId.of("Europe/Berlin")
    }
}

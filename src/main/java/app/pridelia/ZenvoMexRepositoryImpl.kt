/*
 * Implements the repository by calling ZenvoMexApi and turning each protobuf response into an
 * app-level result type. Every override passes its work as a lambda to the method of debugHelper
 * with the same name. No method lets a failure escape: the failure is logged and an error variant
 * is returned. For contract creation, offer lookup and code redemption, a failed HTTP response
 * whose status is not 401, 403 or 422 has its error body decoded with the generated ADAPTER, so
 * that its error code can be logged and, for two of them, mapped. The class keeps no state of its
 * own beyond the two injected dependencies.
 */
package app.pridelia

import app.renrira.model.CreateContractResult
import app.renrira.model.CreatePackageContract as CreatePackageContract2
import app.renrira.model.GetPackageOffer as GetPackageOffer2
import app.renrira.model.PackageContractResult
import app.renrira.model.PackageContractState
import app.renrira.model.PackageOffer
import app.renrira.model.PackageOfferResult
import app.renrira.model.RedeemCode as RedeemCode2
import app.renrira.model.RedeemResult
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.CreatePackageContract
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.CreatePackageContractError
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetPackageOffer
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetPackageOfferError
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.RedeemCode
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.RedeemCodeError
import logging.Logger
import mapper.toPackageContract2
import mapper.toPackageType2
import app.util3.SafeRunner.runCatchingSuspend
import retrofit2.HttpException
import network.useragent.RetryHelper
import time.toZonedDateTime

internal class ZenvoMexRepositoryImpl(
    private val apiClient: ZenvoMexApi,
    private val debugHelper: RetryingZenvoMexRepository,
) : ZenvoMexRepository {

    /**
     * Calls the delete endpoint for the customer state, not a read. runWithRetry is given Success
     * as the value to return once the call completes, and a handler that logs the throwable and
     * yields Error.
     */
    override suspend fun fetchCustomerState(): CreateContractResult =
        debugHelper.fetchCustomerState {
            RetryHelper.runWithRetry(
                CreateContractResult.Success,
                { throwable ->
                    Logger.logFailure(throwable, "Failed to delete payment packages customer state")
                    CreateContractResult.Error
                }
            ) {
                apiClient.deleteCustomerState()
            }
        }

    /**
     * The customer state response is read as a one-of. Its three fields are checked in this order,
     * and the first non-null one picks the variant, so a response with both customer_contractable
     * and customer_contracted set becomes CustomerContractable. A response with none of them set
     * becomes Error.
     */
    override suspend fun fetchCustomerStatus(): PackageContractState =
        debugHelper.fetchCustomerStatus {
            runCatchingSuspend {
                apiClient.getCustomerState().run {
                    when {
                        customer_contractable != null -> {
                            PackageContractState.CustomerContractable(
                                customer_contractable!!.package_types.map { it.toPackageType2() }
                            )
                        }

                        // package_contract!! throws when a contracted customer has no contract
                        // attached. runCatchingSuspend catches that throw, so the getOrElse branch
                        // logs it and returns Error.
                        customer_contracted != null -> {
                            PackageContractState.CustomerContracted(
                                customer_contracted!!.package_contract!!.toPackageContract2()
                            )
                        }

                        contracting_suspended != null -> {
                            PackageContractState.ContractingSuspended(
                                contracting_suspended!!.package_types.map { it.toPackageType2() }
                            )
                        }

                        else -> PackageContractState.Error
                    }
                }
            }.getOrElse {
                Logger.logFailure(it, "Failed to get payment packages customer state")
                PackageContractState.Error
            }
        }

    /**
     * Creates a package contract from the offer's type id, expiry and signature, and returns the
     * payment_id from the response.
     */
    override suspend fun fetchPackageOffer(request: CreatePackageContract2): PackageContractResult =
        debugHelper.fetchPackageOffer {
            runCatchingSuspend {
                // validUntil is a zoned time in the app model, while the request takes it as an
                // Instant.
                CreatePackageContract(
                    request.packageTypeId,
                    request.validUntil.toInstant(),
                    request.signature
                ).let { apiClient.createPackageContract(it) }.run {
                    PackageContractResult.Success(payment_id)
                }
            }.getOrElse { messageReceived ->
                val message: CreatePackageContractError? =
                    if (messageReceived is HttpException &&
                        messageReceived.code() != 401 &&
                        messageReceived.code() != 403 &&
                        messageReceived.code() != 422
                    ) {
                        // This is reached only for an HttpException whose status is not 401, 403
                        // or 422. For those three statuses, and for any non-HTTP throwable such as
                        // a mapping failure, message stays null. Reading or decoding the body can
                        // throw, so that error is logged and also leaves message null.
                        try {
                            messageReceived.response()?.errorBody()?.bytes()
                                ?.let { CreatePackageContractError.ADAPTER.decode(it) }
                        } catch (e: Throwable) {
                            Logger.logError(
                                e,
                                "Error body is not accessible or can't be parsed into ${CreatePackageContractError::class}"
                            )
                            null
                        }
                    } else {
                        null
                    }

                // The log is written whether or not a body was decoded. With nothing decoded, the
                // log shows code = null, message = null.
                Logger.logFailure(
                    messageReceived,
                    "Failed to create package contract with code = ${message?.code}, message = ${message?.message}"
                )
                // For example, a 400 response whose body decodes to CODE_PACKAGE_CONTRACT_PRESENT
                // yields PackageContractPresent. A 401 response skips decoding, so message is null
                // and the result is Failure.Unknown.
                when (message?.code) {
                    CreatePackageContractError.Code.CODE_PACKAGE_CONTRACT_PRESENT -> PackageContractResult.PackageContractPresent
                    else -> PackageContractResult.Failure.Unknown
                }
            }
        }

    /**
     * Fetches the current offer for a package type and repackages it with a zoned expiry. The
     * signature is passed through unchanged.
     */
    override suspend fun fetchPackageContract(request: GetPackageOffer2): PackageOfferResult =
        debugHelper.fetchPackageContract {
            runCatchingSuspend {
                GetPackageOffer(request.packageTypeId)
                    .let { apiClient.getPackageOffer(it) }.run {
                        // valid_until!! throws when the offer has no expiry, which ends in Error.
                        // The timestamp is placed in the zone named by time_zone_id from the same
                        // response.
                        val validUntil = valid_until!!.toZonedDateTime(time_zone_id)
                        PackageOfferResult.Success(
                            offer = PackageOffer(
                                packageTypeId = package_type_id,
                                validUntil = validUntil,
                                signature = signature
                            )
                        )
                    }
            }.getOrElse { messageReceived ->
                val message: GetPackageOfferError? =
                    if (messageReceived is HttpException &&
                        messageReceived.code() != 401 &&
                        messageReceived.code() != 403 &&
                        messageReceived.code() != 422
                    ) {
                        // Same body decoding and null fallbacks as in contract creation, using
                        // GetPackageOfferError.
                        try {
                            messageReceived.response()?.errorBody()?.bytes()
                                ?.let { GetPackageOfferError.ADAPTER.decode(it) }
                        } catch (e: Throwable) {
                            Logger.logError(
                                e,
                                "Error body is not accessible or can't be parsed into ${GetPackageOfferError::class}"
                            )
                            null
                        }
                    } else {
                        null
                    }

                Logger.logFailure(
                    messageReceived,
                    "Failed to get package offer with code = ${message?.code}, message = ${message?.message}"
                )
                // Every failure maps to the single Error variant, whatever code was decoded. Here
                // the decoded body only adds detail to the log.
                PackageOfferResult.Error
            }
        }

    override suspend fun redeemPackageCode(request: RedeemCode2): RedeemResult =
        debugHelper.redeemPackageCode {
            runCatchingSuspend {
                // The user-entered code is sent as is. The response must carry the resulting
                // contract.
                RedeemCode(request.code)
                    .let { apiClient.redeemCode(it) }.run {
                        // package_contract!! throws when a successful response lacks the contract.
                        // That throw is caught, and since it is not an HttpException it ends as
                        // Failure.Unknown.
                        RedeemResult.Success(package_contract!!.toPackageContract2())
                    }
            }.getOrElse { messageReceived ->
                val message: RedeemCodeError? =
                    if (messageReceived is HttpException &&
                        messageReceived.code() != 401 &&
                        messageReceived.code() != 403 &&
                        messageReceived.code() != 422
                    ) {
                        // Same body decoding and null fallbacks as the other two calls, using
                        // RedeemCodeError.
                        try {
                            messageReceived.response()?.errorBody()?.bytes()
                                ?.let { RedeemCodeError.ADAPTER.decode(it) }
                        } catch (e: Throwable) {
                            Logger.logError(
                                e,
                                "Error body is not accessible or can't be parsed into ${RedeemCodeError::class}"
                            )
                            null
                        }
                    } else {
                        null
                    }

                Logger.logFailure(
                    messageReceived,
                    "Failed to redeem package with code = ${message?.code}, message = ${message?.message}"
                )
                // Only CODE_PACKAGE_CONTRACT_PRESENT maps to PackageContractPresent. Every
                // other code, or no decoded message, becomes Failure.Unknown.
                when (message?.code) {
                    RedeemCodeError.Code.CODE_PACKAGE_CONTRACT_PRESENT -> RedeemResult.PackageContractPresent
                    else -> RedeemResult.Failure.Unknown
                }
            }
        }
}

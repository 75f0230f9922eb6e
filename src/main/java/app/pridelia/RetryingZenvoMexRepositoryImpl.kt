/*
 * Wraps repository calls with an optional delay read from settings and, for the customer status
 * call, with a settings-driven override of the outcome. Every method first calls delayBeforeRetry,
 * which reads requestDelaySeconds and suspends for positive values, and then runs the block. Only
 * fetchCustomerStatus goes through retryOnContractingSuspended, where the forcedCustomerState
 * setting decides whether the block's result is passed through, rewritten or replaced.
 */
package app.pridelia

import app.config.SettingsReader
import app.customerstate.ForcedGetCustomerState
import app.customerstate.ForcedGetCustomerStateConfigKeys
import app.renrira.model.CreateContractResult
import app.renrira.model.PackageContractResult
import app.renrira.model.PackageContractState
import app.renrira.model.PackageOfferResult
import app.renrira.model.RedeemResult
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class RetryingZenvoMexRepositoryImpl constructor(
    val configProvider: SettingsReader
) : RetryingZenvoMexRepository {

    override suspend fun fetchCustomerState(block: suspend () -> CreateContractResult): CreateContractResult {
        delayBeforeRetry()
        return block()
    }

    override suspend fun fetchPackageOffer(block: suspend () -> PackageContractResult): PackageContractResult {
        delayBeforeRetry()
        return block()
    }

    override suspend fun fetchPackageContract(block: suspend () -> PackageOfferResult): PackageOfferResult {
        delayBeforeRetry()
        return block()
    }

    override suspend fun fetchCustomerStatus(block: suspend () -> PackageContractState): PackageContractState {
        delayBeforeRetry()
        return retryOnContractingSuspended(block)
    }

    override suspend fun redeemPackageCode(block: suspend () -> RedeemResult): RedeemResult {
        delayBeforeRetry()
        return block()
    }

    // Waits for the configured number of seconds; a value of zero or less means no delay.
    suspend fun delayBeforeRetry() {
        // A setting of 3 becomes a 3-second Duration, and delay suspends the coroutine for that
        // long without blocking its thread.
        configProvider.readValue(ForcedGetCustomerStateConfigKeys.requestDelaySeconds)
            .takeIf { it > 0 }
            ?.toDuration(DurationUnit.SECONDS)
            ?.also { delay(it) }
    }

    /**
     * The forced-state setting picks the outcome: the block runs in the None and
     * ContractingSuspended branches, but in the Error branch it is not invoked, so no call is
     * made.
     */
    suspend fun retryOnContractingSuspended(block: suspend () -> PackageContractState) =
        when (configProvider.readValue(ForcedGetCustomerStateConfigKeys.forcedCustomerState)) {
            ForcedGetCustomerState.None -> {
                block()
            }
            ForcedGetCustomerState.ContractingSuspended -> {
                val result = block()
                // Only a contractable result is turned into ContractingSuspended, keeping its
                // packageTypes; any other state passes through unchanged.
                if (result is PackageContractState.CustomerContractable) {
                    // fetch is completed, overwriting result of api calling
                    PackageContractState.ContractingSuspended(result.packageTypes)
                } else {
                    result
                }
            }
            ForcedGetCustomerState.Error -> {
                PackageContractState.Error
            }
        }
}

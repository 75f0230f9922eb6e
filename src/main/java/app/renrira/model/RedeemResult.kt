/*
 * Redemption outcome: success with a contract, a contract already present, or an unknown failure.
 */
package app.renrira.model

sealed class RedeemResult {

    data class Success(
        val packageContract: PackageContract,
    ) : RedeemResult()

    data object PackageContractPresent : RedeemResult()

    sealed class Failure : RedeemResult() {

        data object Unknown : Failure()
    }
}

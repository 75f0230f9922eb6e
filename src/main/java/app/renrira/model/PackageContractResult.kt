/*
 * Contract outcome: Success with a payment id, the PackageContractPresent singleton, or a nested
 * Failure whose only case is Unknown.
 */
package app.renrira.model

sealed class PackageContractResult {

  data class Success(val paymentId: String) : PackageContractResult()

  data object PackageContractPresent : PackageContractResult()

  sealed class Failure : PackageContractResult() {
    data object Unknown : Failure()
  }
}

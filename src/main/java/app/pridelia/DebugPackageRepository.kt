/*
 * Serves a fake package-contract backend from in-memory data: each repository call hands a block
 * to debugHelper, and those blocks read or replace one shared contractState. A customer starts out
 * contractable for all three package types. fetchPackageOffer and redeemPackageCode move the
 * customer to contracted, and fetchCustomerState moves them back. fetchPackageContract only builds
 * an offer and leaves the state unchanged.
 */
package app.pridelia

import app.renrira.model.CreateContractResult
import app.renrira.model.CreatePackageContract
import app.renrira.model.GetPackageOffer
import app.renrira.model.PackageContract
import app.renrira.model.PackageContractResult
import app.renrira.model.PackageContractState
import app.renrira.model.PackageOffer
import app.renrira.model.PackageOfferResult
import app.renrira.model.PackageType
import app.renrira.model.RedeemCode
import app.renrira.model.RedeemResult
import io.jallalio.neptune.contract.model.Money
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

class DebugPackageRepository(
  private val debugHelper: RetryingZenvoMexRepository,
) : ZenvoMexRepository {

  private val packageTypes = listOf(
    PackageType("package-type-25", listOf("f89ee35c-10ff-4d3b-959e-07d2e7637119"), 25, 30, Money("20.00", "EUR")),
    PackageType("package-type-50", listOf("f89ee35c-10ff-4d3b-959e-07d2e7637119"), 50, 30, Money("40.00", "EUR")),
    PackageType(
      "package-type-33",
      listOf("f89ee35c-10ff-4d3b-959e-07d2e7637119"),
      33,
      1,
      Money("99.99", "EUR"),
    ),
  )
  /**
   * Written only inside the blocks passed to debugHelper, so fetchCustomerStatus reports whatever
   * the last such block stored.
   */
  private var contractState: PackageContractState = PackageContractState.CustomerContractable(packageTypes)

  override suspend fun fetchCustomerState(): CreateContractResult = debugHelper.fetchCustomerState {
    contractState = PackageContractState.CustomerContractable(packageTypes)
    CreateContractResult.Success
  }

  override suspend fun fetchCustomerStatus(): PackageContractState =
    debugHelper.fetchCustomerStatus { contractState }

  override suspend fun fetchPackageOffer(request: CreatePackageContract): PackageContractResult =
    debugHelper.fetchPackageOffer {
      // first throws NoSuchElementException when no package type has the requested id, so an
      // unknown id fails instead of producing a contract.
      val packageType = packageTypes.first { it.id == request.packageTypeId }

      val reductionPercentage: Int = packageType.reductionPercentage
      // Today's date comes from the device's default zone and is then turned into start of day in
      // Berlin; with a 30-day package this is Berlin midnight 30 days from today.
      val validUntil: ZonedDateTime =
        LocalDate.now().plusDays(packageType.durationDays.toLong()).atStartOfDay(ZoneId.of("Europe/Berlin"))
      val contract = PackageContract("package-contract", reductionPercentage, validUntil)
      contractState = PackageContractState.CustomerContracted(contract)

      PackageContractResult.PackageContractPresent
    }

  override suspend fun fetchPackageContract(request: GetPackageOffer): PackageOfferResult =
    debugHelper.fetchPackageContract {
      val packageType = packageTypes.first { it.id == request.packageTypeId }
      val zoneId = ZoneId.of("Europe/Berlin")
      val todayInBerlinZone = LocalDate.now(zoneId)
      // The extra day lets the offer run through its last day: a 1-day package requested today
      // expires at Berlin midnight two days later.
      val validUntil = todayInBerlinZone.plusDays(1L + packageType.durationDays).atStartOfDay(zoneId)
      PackageOfferResult.Success(PackageOffer(request.packageTypeId, validUntil, signature = "DUMMY-SIGNATURE"))
    }

  override suspend fun redeemPackageCode(request: RedeemCode): RedeemResult =
    debugHelper.redeemPackageCode {
      // A redeemed code always gets the reduction of the first listed type, package-type-25,
      // whatever the code is.
      val reductionPercentage: Int = packageTypes.first().reductionPercentage
      val packageContract = PackageContract(
        "package-contract-from-backend-${request.code}",
        reductionPercentage,
        LocalDate.now().plusDays(30).atStartOfDay(ZoneId.of("Europe/Berlin")),
      )
      contractState = PackageContractState.CustomerContracted(packageContract)

      RedeemResult.Success(packageContract)
    }
}

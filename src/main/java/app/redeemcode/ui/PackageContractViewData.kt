/*
 * Holds a package contract together with the end of its validity, for display.
 */
package app.redeemcode.ui

import app.renrira.model.PackageContract
import java.time.ZonedDateTime

data class PackageContractViewData(
    val packageContract: PackageContract,
    val validityEnd: ZonedDateTime,
) : ViewData

/*
 * Parcelable package with its service area ids, reduction percentage, duration in days and price.
 */
package app.renrira.model

import android.os.Parcelable
import io.jallalio.neptune.contract.model.Money
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackageType(
    val id: String,
    val serviceAreaUuids: List<String>,
    val reductionPercentage: Int,
    val durationDays: Int,
    val price: Money,
) : Parcelable

/*
 * Describes one package type for display and picks its illustration drawable from the reduction
 * percentage, the duration and three flags.
 */
package app.redeemcode.ui

import androidx.annotation.DrawableRes
import app.renrira.model.PackageType
import io.jallalio.neptune.R

data class PackageTypeViewData(
    val packageType: PackageType,
    val isContractingEnabled: Boolean,
    val isLongerRuntimeEnabled: Boolean,
    val isHolidayThemeEnabled: Boolean,
) : ViewData {

    /**
     * Computed once, when the object is built. With longer runtimes on, exact
     * percentage-and-duration pairs are tried before the percentage-only wildcards, so order
     * matters. For example, 25% for 90 days gives package_25_90_days_illustration, while 25% for
     * 60 days falls through to package_25_fallback_illustration, which has no winter variant. With
     * longer runtimes off, only the percentage counts, so 50% gives package_50_illustration or its
     * winter form. Any other percentage ends at package_fallback_illustration. Because it is a
     * body property, it is left out of the data class's equals.
     */
    @DrawableRes
    val illustration =
        if (isLongerRuntimeEnabled) {
            when {
                packageType.matchesDuration(25, 30) -> if (isHolidayThemeEnabled) {
                    R.drawable.package_25_30_days_winter_illustration
                } else {
                    R.drawable.package_25_30_days_illustration
                }

                packageType.matchesDuration(25, 90) -> if (isHolidayThemeEnabled) {
                    R.drawable.package_25_90_days_winter_illustration
                } else {
                    R.drawable.package_25_90_days_illustration
                }

                packageType.matchesDuration(25, 180) -> if (isHolidayThemeEnabled) {
                    R.drawable.package_25_180_days_winter_illustration
                } else {
                    R.drawable.package_25_180_days_illustration
                }

                packageType.matchesDuration(50, 30) -> if (isHolidayThemeEnabled) {
                    R.drawable.package_50_30_days_winter_illustration
                } else {
                    R.drawable.package_50_30_days_illustration
                }

                packageType.matchesDuration(25, null) -> R.drawable.package_25_fallback_illustration

                packageType.matchesDuration(50, null) -> if (isHolidayThemeEnabled) {
                    R.drawable.package_50_fallback_winter_illustration
                } else {
                    R.drawable.package_50_fallback_illustration
                }

                else -> R.drawable.package_fallback_illustration
            }
        } else {
            when (packageType.reductionPercentage) {
                25 -> if (isHolidayThemeEnabled) {
                    R.drawable.package_25_winter_illustration
                } else {
                    R.drawable.package_25_illustration
                }

                50 -> if (isHolidayThemeEnabled) {
                    R.drawable.package_50_winter_illustration
                } else {
                    R.drawable.package_50_illustration
                }

                else -> R.drawable.package_fallback_illustration
            }
        }

    /**
     * A null durationDays acts as a wildcard, so only the percentage has to match; otherwise both
     * the percentage and the duration must match.
     */
    private fun PackageType.matchesDuration(reductionPercentage: Int, durationDays: Int?): Boolean =
        this.reductionPercentage == reductionPercentage &&
            (durationDays == null || durationDays == this.durationDays)
}

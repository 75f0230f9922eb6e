/*
 * Describes a package promotion as a saved money amount plus a whole-number reduction percentage,
 * compared and hashed by both fields.
 */
package pricing.reduction

import io.jallalio.neptune.contract.model.Money

class PackagePromo(
    val savingAmount: Money,
    val reductionPercentage: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackagePromo) return false

        if (savingAmount != other.savingAmount) return false
        if (reductionPercentage != other.reductionPercentage) return false

        return true
    }

    /**
     * Int.hashCode returns the value itself, so with savingAmount hashing to h and a percentage of
     * 15 the result is 31 * h + 15.
     */
    override fun hashCode(): Int {
        var result = savingAmount.hashCode()
        result = 31 * result + reductionPercentage.hashCode()
        return result
    }

    override fun toString(): String {
        return "PackagePromo(savingAmount=$savingAmount, reductionPercentage=$reductionPercentage)"
    }
}

/*
 * The result of a reduction run: Success holds one OfferState.Success per reduced offer, and Error
 * is a single instance with no detail.
 */
package pricing.reduction

sealed class ReductionResult {
    /**
     * The list is compared in order using OfferState.Success equality, so the same results in a
     * different order make unequal results.
     */
    class Success(val offerReductions: List<OfferState.Success>) : ReductionResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (offerReductions != other.offerReductions) return false

            return true
        }

        override fun hashCode(): Int {
            return offerReductions.hashCode()
        }

        override fun toString(): String {
            return "Success(offerReductions=$offerReductions)"
        }
    }

    data object Error : ReductionResult()
}

/*
 * Two-outcome result of marking missions as shown. Each outcome is a singleton with type-based
 * equality, a fixed hash and a short name.
 */
package mission

sealed class MarkMissionsAsShownResult {

    object MarkShownSuccess : MarkMissionsAsShownResult() {
        /**
         * Equal to any MarkShownSuccess instance, not only to this reference.
         */
        override fun equals(other: Any?): Boolean = other is MarkShownSuccess
        override fun hashCode(): Int = -1079772616
        override fun toString(): String = "Success"
    }
    object MarkShownError : MarkMissionsAsShownResult() {
        override fun equals(other: Any?): Boolean = other is MarkShownError
        override fun hashCode(): Int = 35034493
        override fun toString(): String = "Error"
    }

    /**
     * Declares no members.
     */
    companion object
}

/*
 * Two-outcome result of updating missions. Each outcome is a singleton with type-based equality, a
 * fixed hash and a short name.
 */
package mission

sealed class MissionsUpdateResult {

    /**
     * Prints as "Success", like MarkShownSuccess, so logs cannot tell the two types apart by name.
     */
    object MissionsUpdateSuccess : MissionsUpdateResult() {
        override fun equals(other: Any?): Boolean = other is MissionsUpdateSuccess
        override fun hashCode(): Int = 213107557
        override fun toString(): String = "Success"
    }
    object MissionsUpdateError : MissionsUpdateResult() {
        override fun equals(other: Any?): Boolean = other is MissionsUpdateError
        override fun hashCode(): Int = -1661942294
        override fun toString(): String = "Error"
    }

    /**
     * Declares no members.
     */
    companion object
}

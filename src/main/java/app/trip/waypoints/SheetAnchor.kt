/*
 * Records which end of the trip the sheet is anchored to and how settled it is. NotSetAnchor
 * always reports NotSettledLevel, while OriginAnchor and DestinationAnchor carry whatever level
 * they are given. Levels are ordered by an integer rank that isAtLeast compares.
 */
package app.trip.waypoints

sealed class SheetAnchor {
    abstract val level: SheetLevel

    data object NotSetAnchor : SheetAnchor() {
        override fun toString(): String = "NotSet"
        override val level: SheetLevel = SheetLevel.NotSettledLevel
    }

    data class OriginAnchor(override val level: SheetLevel) : SheetAnchor() {
        override fun toString(): String = "Origin(level=$level)"
    }

    data class DestinationAnchor(override val level: SheetLevel) : SheetAnchor() {
        override fun toString(): String = "Destination(level=$level)"
    }

    /**
     * Ranks run from 1 to 5 in declaration order, and isAtLeast compares these numbers rather than
     * the types.
     */
    sealed class SheetLevel(val rank: Int) {

        data object NotSettledLevel : SheetLevel(rank = 1) {
            override fun toString(): String = "NotSettled"
        }

        data object SettlingLevel : SheetLevel(rank = 2) {
            override fun toString(): String = "Settling"
        }

        data object SettledOnceLevel : SheetLevel(rank = 3) {
            override fun toString(): String = "SettledOnce"
        }

        data object IdleLevel : SheetLevel(rank = 4) {
            override fun toString(): String = "Idle"
        }

        data object MovingLevel : SheetLevel(rank = 5) {
            override fun toString(): String = "Moving"
        }

        /**
         * Accepts only SettledOnceLevel, so this checks rank >= 3: true for SettledOnce, Idle and
         * Moving, false for NotSettled and Settling.
         */
        infix fun isAtLeast(level: SettledOnceLevel) = this.rank >= level.rank
    }
}

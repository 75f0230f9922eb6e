/*
 * Models a mission in two shapes: one with only a completion flag, and one that also carries
 * integer goal and progress counts. Both share text maps, optional start and end instants, and
 * flags for availability and completion, all declared abstract on the sealed base. Because the
 * base is sealed, callers can branch exhaustively with when.
 */
package mission

import java.time.Instant

sealed class Mission {

    /**
     * The keys of this map, and of subtitle and title, are set by whoever builds the mission;
     * nothing here constrains them.
     */
    abstract val description: Map<String, String>

    /**
     * Nullable, like startDateTime, so any window check must handle a missing bound.
     */
    abstract val endDateTime: Instant?

    abstract val id: String

    abstract val startDateTime: Instant?

    abstract val subtitle: Map<String, String>

    abstract val title: Map<String, String>

    /**
     * Independent of isCompleted, since nothing here ties the two flags together.
     */
    abstract val isAvailable: Boolean

    abstract val isCompleted: Boolean

    /**
     * The mission-states API (v2) carries no such mark, so no dated mission is listed outside its
     * window.
     */
    open val isVisibleOutsideWindow: Boolean
        get() = false

    /**
     * Has no progress fields, so its state is only isCompleted.
     */
    data class BinaryMission(
            override val id: String,
            override val title: Map<String, String>,
            override val subtitle: Map<String, String>,
            override val description: Map<String, String>,
            override val isCompleted: Boolean,
            override val startDateTime: Instant?,
            override val endDateTime: Instant?,
            override val isAvailable: Boolean
    ) : Mission()

    /**
     * Nothing here checks that progress stays within goal or that isCompleted matches progress
     * reaching goal.
     */
    data class ProgressMission(
            override val id: String,
            override val title: Map<String, String>,
            override val subtitle: Map<String, String>,
            override val description: Map<String, String>,
            val goal: Int,
            val progress: Int,
            override val isCompleted: Boolean,
            override val startDateTime: Instant?,
            override val endDateTime: Instant?,
            override val isAvailable: Boolean
    ) : Mission()
}

package activity.lifecycle

/**
 * Compares [LifecycleAction]s by the sum of their plain sort order and their lifecycle's priority.
 */
internal class PriorityComparator : Comparator<LifecycleAction> {

    /**
     * The combined effective sort order of a [LifecycleAction] is determined by its [LifecycleAction.Lifecycle] and its
     * plain sort order.
     */
    override fun compare(lifecycleAction: LifecycleAction, otherLifecycleAction: LifecycleAction): Int {
        // Example: sortOrder 5 with RESUME gives 1005, placing it after a CREATE action with
        // sortOrder 900. Equal sums compare as 0, and sortedWith keeps their list order.
        val effectiveSortOrder = lifecycleAction.sortOrder + lifecycleAction.lifecycle.priority
        val otherEffectiveSortOrder = otherLifecycleAction.sortOrder + otherLifecycleAction.lifecycle.priority
        return effectiveSortOrder.compareTo(otherEffectiveSortOrder)
    }
}

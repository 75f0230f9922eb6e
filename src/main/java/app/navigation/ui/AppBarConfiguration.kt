package app.navigation.ui

/**
 * A destination whose hierarchy contains one of these IDs counts as top level.
 */
class AppBarConfiguration(topLevelDestinationIds: HashSet<Int>) {
    /**
     * IDs of the destinations treated as top level; these show no up arrow in the toolbar.
     */
    val topLevelDestinationIds: Set<Int> = topLevelDestinationIds
}

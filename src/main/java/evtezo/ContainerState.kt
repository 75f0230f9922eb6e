/*
 * Plain holder for a child add-ons flag and two container heights.
 */
package evtezo

data class ContainerState(
    val isChildrenAddOnsAvailable: Boolean,
    val preferencesContainerHeight: Int,
    val addOnsContainerHeight: Int,
)

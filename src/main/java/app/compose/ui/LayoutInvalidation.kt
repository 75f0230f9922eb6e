/*
 * Helpers for a policy that ask for a remeasure through nodeOf(2) or a relayout through
 * layoutNodeOf().
 */
package app.compose.ui

internal fun IntrinsicSizePolicy.invalidateMeasurement() = nodeOf(2).requestRemeasure()

internal fun IntrinsicSizePolicy.invalidateLayout() = layoutNodeOf().requestRelayout()

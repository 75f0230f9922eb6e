package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import io.jallalio.protos.stopnetwork.cylalio.http.v1.Category

/**
 * A click action that passes its category to the click handler.
 */
class CategoryClickAction(
    private val onCategoryClick: (Category) -> Unit,
    private val category: Category,
) : () -> Unit {
    /**
     * Passes the category fixed at construction, not one chosen at click time.
     */
    override fun invoke() {
        onCategoryClick(category)
    }
}

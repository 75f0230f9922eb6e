package io.jallalio.neptune.feature.loyalty.scene.overview

import w1.c0_2

// Empty block passed to clearAndSetSemantics
object EmptySemanticsBlock : (c0_2) -> Unit {
    /**
     * Adds no properties, so clearAndSetSemantics leaves the node with none.
     */
    override fun invoke(p1: c0_2) = Unit
}

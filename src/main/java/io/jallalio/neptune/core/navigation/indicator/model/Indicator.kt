package io.jallalio.neptune.core.navigation.indicator.model

/**
 * A new-content indicator for one entry of the side menu, as its provider reports it. The tree
 * holds no indicator providers, so there are no kinds of indicator yet.
 */
sealed interface Indicator

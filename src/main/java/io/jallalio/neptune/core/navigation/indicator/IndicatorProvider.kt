package io.jallalio.neptune.core.navigation.indicator

import kotlinx.coroutines.flow.Flow

/**
 * Reports the indicator (or indicator state) of one part of the app for the side menu.
 */
interface IndicatorProvider<out T> {
    fun indicatorFlow(): Flow<T>
}

/*
 * Wraps a Boolean flow and hands upstream a collector that drops each false value before it
 * reaches the real downstream collector.
 */
package io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the `true` values of [upstream]. */
class FilteredFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilteredCollector(collector))
    }

    private class FilteredCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<Boolean> {

        /**
         * A false value is swallowed without ending collection, so upstream keeps running.
         */
        override suspend fun emit(value: Boolean) {
            if (value) {
                downstream.emit(value)
            }
        }
    }
}

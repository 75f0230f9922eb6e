package io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene

import uj0.f_2
import uj0.g_2

/** Passes on only the `true` values of [upstream]. */
class FilteredFlow(
    private val upstream: f_2<Boolean>
) : f_2<Boolean> {

    override suspend fun b(collector: g_2<Boolean>) {
        upstream.b(FilteredCollector(collector))
    }

    private class FilteredCollector(
        private val downstream: g_2<Boolean>
    ) : g_2<Boolean> {

        /**
         * False values are dropped, but collection of upstream goes on, so later true values still
         * pass.
         */
        override suspend fun a(value: Boolean) {
            if (value) {
                downstream.a(value)
            }
        }
    }
}

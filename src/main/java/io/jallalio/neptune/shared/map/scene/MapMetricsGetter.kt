/*
 * Lets callers read the fragment's current map metrics as a plain function.
 */
package io.jallalio.neptune.shared.map.scene

import app.map.items.MapMetrics

internal class MapMetricsGetter(private val fragment: MapFragment) : () -> MapMetrics {

    override fun invoke() = fragment.getMapMetrics()
}

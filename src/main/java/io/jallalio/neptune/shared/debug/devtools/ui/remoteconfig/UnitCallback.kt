/*
 * No-op callback used as the screen's default navigate-up handler.
 */
package io.jallalio.neptune.shared.debug.devtools.ui.remoteconfig

object UnitCallback : () -> Unit {
    override fun invoke() = Unit
}

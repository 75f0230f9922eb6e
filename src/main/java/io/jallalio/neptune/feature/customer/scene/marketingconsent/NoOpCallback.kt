/*
 * A second shared no-argument function that does nothing, filling a preview slot.
 */
package io.jallalio.neptune.feature.customer.scene.marketingconsent

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}

/*
 * A shared one-String function that ignores its argument, filling a preview slot.
 */
package io.jallalio.neptune.feature.customer.scene.marketingconsent

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(it: String) {
    }
}

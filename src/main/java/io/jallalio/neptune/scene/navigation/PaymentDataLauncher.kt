/*
 * Opens the payment data screen in list mode from the drawer fragment.
 */
package io.jallalio.neptune.scene.navigation

import app.navigation.drawer.NavigateToPaymentData
import io.jallalio.neptune.contract.model.PaymentDataMode
import navigation2.navigateIfCurrentDestination

/**
 * Returns the Boolean from navigateIfCurrentDestination unchanged.
 */
class PaymentDataLauncher(private val fragment: DrawerFragment) : () -> Boolean {

    override fun invoke(): Boolean =
        fragment.navigateIfCurrentDestination(NavigateToPaymentData(PaymentDataMode.List))
}

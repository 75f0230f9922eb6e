/*
 * Hands SceneDestination the string resources, owner list, and the builder and key objects for the
 * payment transactions debug scene.
 */
package app.debug.payment

import io.jallalio.neptune.R
import navigation.SceneDestination

object PaymentTransactionsDebugPlugin : SceneDestination(
    R.string.paymentTransactionsDebugPlugin_symbol,
    R.string.paymentTransactionsDebugPlugin_name,
    listOf(R.string.debug_owner_paymentPassenger),
    PaymentTransactionsDebugSceneBuilder,
    PaymentTransactionsDebugSceneKey,
)

package app.debug.payment

import io.jallalio.neptune.R
import navigation.SceneDestination

/**
 * sceneBuilder registers the route that sceneKey navigates to, and both use the same route string.
 */
object PaymentTransactionsDebugPlugin : SceneDestination(
    symbolId = R.string.paymentTransactionsDebugPlugin_symbol,
    nameId = R.string.paymentTransactionsDebugPlugin_name,
    ownerIds = listOf(R.string.debug_owner_paymentPassenger),
    sceneBuilder = PaymentTransactionsDebugSceneBuilder,
    sceneKey = PaymentTransactionsDebugSceneKey,
)

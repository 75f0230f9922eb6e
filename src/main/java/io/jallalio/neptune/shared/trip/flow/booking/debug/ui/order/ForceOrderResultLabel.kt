/*
 * Gives the chip label for an order result variant, which is its value property.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.order

import androidx.compose.runtime.Composable
import app.valtezo.ZalroNorFlags

val ForceOrderResultLabel: @Composable (ZalroNorFlags.OrderTripResultVariant) -> String = { it.value }

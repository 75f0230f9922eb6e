/*
 * Turns an ExtendedWalkingTimeVariant into display text by returning its value property.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import androidx.compose.runtime.Composable
import app.valtezo.ZalroNorFlags

internal val OfferValueComposable: @Composable (ZalroNorFlags.ExtendedWalkingTimeVariant) -> String =
    { variant -> variant.value }

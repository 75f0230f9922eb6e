/*
 * Turns a LowPriceNotificationVariant into display text by returning its label property.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import androidx.compose.runtime.Composable
import app.valtezo.ZalroNorFlags

internal val OfferLabelComposable: @Composable (ZalroNorFlags.LowPriceNotificationVariant) -> String =
    { variant -> variant.label }

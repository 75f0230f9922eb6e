/*
 * Turns an IgnoredServiceClassVariant into display text by returning its value property.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import androidx.compose.runtime.Composable
import app.valtezo.ZalroNorFlags

internal val OfferSettingComposable: @Composable (ZalroNorFlags.IgnoredServiceClassVariant) -> String =
    { variant -> variant.value }

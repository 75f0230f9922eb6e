/*
 * Labels each mocked severely disabled state chip with the enum constant's name, unchanged.
 */
package io.jallalio.neptune.feature.customer.debug.ui

import androidx.compose.runtime.Composable
import customer.flags.CustomerFlags.SeverelyDisabledState

internal object MockedStateNameFormatter {

    val NAME_FORMATTER: @Composable (SeverelyDisabledState) -> String = { state ->
        state.name
    }
}

/*
 * Lays out the out-of-service-area notice and the greeting in one full-width box, both pinned to
 * the bottom edge so they overlap. Each child reports its own pixel height into local state. The
 * composable then passes the larger of the two upward through onHeightChange, which the host uses
 * as the sheet height.
 */
package app.addressselection.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.greeting.AddressInfoGreetingScreen
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.outofservicearea.OutOfServiceArea

@Composable
internal fun AddressInfoContent(
    modifier: Modifier = Modifier,
    onHeightChange: (Int) -> Unit,
    onShowAirportDirections: () -> Unit,
    onNavigateToVerifyEmailAddress: () -> Unit,
) {
    // Both heights start at 0 and are written by the children's callbacks. Writing either one
    // recomposes this function and recomputes the reported maximum.
    var outOfServiceAreaHeight by remember { mutableIntStateOf(0) }
    var headerHeight by remember { mutableIntStateOf(0) }

    // Both children overlap, so the taller one determines the reported height
    val maxHeight = maxOf(outOfServiceAreaHeight, headerHeight)

    // This runs on every recomposition, so the host receives repeated reports. For example, a
    // greeting of 300 and a notice of 120 report 300 each time.
    onHeightChange(maxHeight)

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        OutOfServiceArea(
            modifier = Modifier.align(Alignment.BottomCenter),
            onHeightChange = { outOfServiceAreaHeight = it },
        )

        // The Box draws later children on top, so the greeting covers the notice wherever they
        // overlap.
        AddressInfoGreetingScreen(
            modifier = Modifier.align(Alignment.BottomCenter),
            onHeightChange = { headerHeight = it },
            onShowAirportDirections = onShowAirportDirections,
            onNavigateToVerifyEmailAddress = onNavigateToVerifyEmailAddress,
        )
    }
}

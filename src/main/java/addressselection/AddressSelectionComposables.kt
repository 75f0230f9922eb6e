/*
 * Exposes the address selection screen as a stored composable lambda that renders
 * AddressSelectionRoute when invoked.
 */
package addressselection

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionRoute

public object AddressSelectionComposables {
    public val addressSelectionContent: @Composable () -> Unit = {
        AddressSelectionRoute()
    }

}

/*
 * Shows the standard Back navigation icon button in Compose, using the Back entry's icon and
 * description and forwarding taps to the injected onBack callback.
 */
package io.jallalio.neptune.feature.loyalty.scene.registration

import androidx.compose.runtime.Composable
import ui.navigation.NavigationIconButton
import app.navigation.NavigationButton

class BackButtonAltContent(private val onBack: () -> Unit) {

    @Composable
    operator fun invoke() {
        val navigationButton = NavigationButton.Back
        NavigationIconButton(
            iconRes = navigationButton.iconResId,
            labelRes = navigationButton.iconDescriptionResId,
            onClick = onBack
        )
    }
}

/*
 * Draws the shared Back navigation icon button in Compose; tapping it calls the onBack lambda
 * passed to the constructor.
 */
package io.jallalio.neptune.feature.loyalty.scene.registration

import androidx.compose.runtime.Composable
import ui.navigation.NavigationIconButton
import app.navigation.NavigationButton

class BackButtonContent(private val onBack: () -> Unit) {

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

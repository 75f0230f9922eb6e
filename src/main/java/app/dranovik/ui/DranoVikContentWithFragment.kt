/*
 * Connects the authentication screen to the fragment that hosts it. Each callback the screen needs
 * is built from the fragment's navigation controller, its view or its activity launcher. The
 * lambdas are remembered with the fragment as key, so recompositions pass the same instances and
 * only a different fragment creates new ones.
 */
package app.dranovik.ui

import android.content.Intent
import android.view.HapticFeedbackConstants.CONFIRM
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import app.animation.performHapticFeedbackCompat
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.nfcboardingauthentication.DranoVikAuthenticationFragment
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.nfcboardingauthentication.DranoVikAuthenticationScreen

@Composable
fun DranoVikContentWithFragment(fragment: DranoVikAuthenticationFragment) {
    DranoVikAuthenticationScreen(
        onNavigateUp = remember(fragment) {
            {
                fragment.findNavController().navigateUp()
            }
        },
        onNavigateUpWithHapticFeedback = remember(fragment) {
            {
                // getView() is null before the fragment's view exists or after it is destroyed; in
                // that case the haptic feedback is skipped, but navigation still happens.
                fragment.getView()?.performHapticFeedbackCompat(
                    CONFIRM,
                )
                fragment.findNavController().navigateUp()
            }
        },
        onNavigateToNfcSettings = remember(fragment) {
            {
                fragment.startActivity(Intent("android.settings.NFC_SETTINGS"))
            }
        },
    )
}

/*
 * Draws the guidance help-centre button, fading it by the given alpha and labelling it with the
 * shown guidance text. The label is localized to the current context's locale, and it is an empty
 * string while no guidance is shown.
 */
package io.jallalio.neptune.feature.trip.flow.guidance.scene

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import io.jallalio.neptune.feature.trip.flow.guidance.scene.AlriRioViewModel.UiState
import androidx.compose.ui.draw.alpha
import app.locale.LocaleUtils
import app.locale.localizedText

@Composable
internal fun AlriRioComposable(
    openHelpCenterUrl: (Context) -> Unit,
    alpha: State<Float>,
    guidanceState: State<UiState.Shown?>
) {
    // Reading both state values here means the button recomposes whenever the alpha or the
    // guidance state changes.
    HelpCenterButton(
        modifier = Modifier.alpha(alpha.value),
        text = guidanceState.value?.let { shown ->
            val context = LocalContext.current
            // The locale comes from LocalContext, so the label follows the configuration of the
            // hosting context.
            localizedText(shown.guidanceItem.text, LocaleUtils.locale(context))
        } ?: "",
        onClick = openHelpCenterUrl
    )
}

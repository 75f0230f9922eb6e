/*
 * Draws one greeting card from a GreetingState.GreetingContent: an optional illustration, a title,
 * a description and, when the card defines one, an action button that calls onAction. A null
 * greetingContent leaves an empty Surface and Column, so the caller can keep this composable in
 * place while no card applies. All text and images come from the resource ids on the content
 * object.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.greeting

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.greeting.AddressInfoGreetingViewModel.GreetingState
import androidx.compose.material.ButtonDefaults.textButtonColors
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography

@Composable
internal fun GreetingContentComposable(
    modifier: Modifier = Modifier,
    greetingContent: GreetingState.GreetingContent?,
    showIllustration: Boolean,
    onAction: () -> Unit,
) {
    Surface(modifier = modifier) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            // With apply, the content's resource fields are used unqualified; when the content is
            // null, nothing inside the block runs.
            greetingContent?.apply {
                if (showIllustration) {
                    // Keep the illustration's own proportions while capping its height
                    val illustrationSize = painterResource(illustrationRes).intrinsicSize
                    // Crop fills whatever box the modifiers settle on. The null contentDescription
                    // marks the image as decorative for accessibility services.
                    Image(
                        modifier = Modifier
                            .requiredHeightIn(min = 0.dp, max = 400.dp)
                            .aspectRatio(illustrationSize.width / illustrationSize.height)
                            .align(Alignment.CenterHorizontally),
                        painter = painterResource(illustrationRes),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                }
                // This spacer is drawn even when showIllustration is false, so the title always
                // sits 20 dp below whatever precedes it.
                Spacer(modifier = Modifier.height(20.dp))
                // Title and description use 24 dp side padding. The button's 12 dp outer padding
                // plus its 12 dp content padding puts its label at the same 24 dp inset.
                Text(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    text = stringResource(titleRes),
                    style = LocalTypography.current.titleMStrong,
                    color = LocalColors.current.contentDefault,
                    textAlign = TextAlign.Start,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    text = stringResource(descriptionRes),
                    style = LocalTypography.current.bodyMNormal,
                    color = LocalColors.current.contentDefault,
                    textAlign = TextAlign.Start,
                )
                // Cards with a null actionRes, such as MehrTheater, render no button. The tap is
                // forwarded to onAction unchanged.
                actionRes
                    ?.let { action ->
                        TextButton(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            onClick = { onAction() },
                            colors = textButtonColors(),
                            contentPadding = PaddingValues(12.dp),
                        ) { Text(stringResource(action)) }
                    }
            }
        }
    }
}

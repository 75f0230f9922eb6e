package app.loading

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalTypography
import io.jallalio.neptune.R

/**
 * The empty or error state of a list: the monochrome illustration, a centred title, an optional
 * description and, when a button text is given, a primary button (the lowered form's
 * `PrimaryButton`, which is `LoadingButton`).
 */
@Composable
fun EmptyStateCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    buttonText: String? = null,
    // An omitted action does nothing, so the button never receives null.
    onClick: () -> Unit = {},
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // 12.dp is both the illustration's top padding and the height of the closing spacer.
        val illustrationTop = 12.dp
        Image(
            painter = painterResource(R.drawable.pluto_left_monochrome_illustration),
            contentDescription = null,
            modifier = Modifier.padding(top = illustrationTop).size(105.dp, 75.dp),
        )

        // 24.dp pads the title and description sides. 20.dp spaces the title and the button from
        // what sits above them.
        val horizontalPadding = 24.dp
        val verticalSpacing = 20.dp
        Text(
            text = title,
            modifier = Modifier.padding(start = horizontalPadding, top = verticalSpacing, end = horizontalPadding),
            style = LocalTypography.current.titleMStrong,
            textAlign = TextAlign.Center,
        )
        if (description != null) {
            Text(
                text = description,
                modifier = Modifier.padding(start = horizontalPadding, top = 8.dp, end = horizontalPadding),
                style = LocalTypography.current.bodySNormal,
                textAlign = TextAlign.Center,
            )
        }

        // The action button is only shown when a text is given.
        if (buttonText != null) {
            LoadingButton(
                modifier = Modifier.padding(top = verticalSpacing),
                onClick = onClick,
            ) {
                Text(text = buttonText)
            }
        }
        Spacer(Modifier.height(illustrationTop))
    }
}

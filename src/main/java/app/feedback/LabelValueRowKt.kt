/*
 * Shows a string-resource label above its string-resource value in a start-aligned column,
 * separated by an 8dp spacer. The label uses the body style and the value the caption style.
 */
package app.feedback

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTypography
import ui.autofill.semanticsAutofillId

@Composable
internal fun LabelValueRow(
    modifier: Modifier = Modifier,
    @StringRes label: Int,
    @StringRes value: Int,
    tag: Int? = null
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = stringResource(label), textAlign = TextAlign.Center, style = LocalAppTypography.current.body)
        Spacer(modifier = Modifier.height(8.dp))
        // Only the value text carries the semantics autofill id built from tag, and tag is passed
        // through unchanged even when it is null.
        Text(
            text = stringResource(value),
            modifier = Modifier.semanticsAutofillId(tag, false),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.caption
        )
    }
}

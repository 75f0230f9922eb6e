/*
 * Builds the body shown when NFC is disabled: an illustration followed by a centred title and
 * description. It is written as a ColumnScope lambda so it can be passed straight to the
 * scaffold's content slot.
 */
package app.dranovik.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.jallalio.neptune.R
import app.theme.MaterialTheme.LocalTypography

/**
 * The image has a null content description, so accessibility services skip it and the text below
 * carries the message.
 */
internal val disabledContent: @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.nfc_disabled_illustation),
        contentDescription = null,
    )

    Column(
        modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.boardingAuthentication_nfc_disabled_title),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.titleMStrong,
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(R.string.boardingAuthentication_nfc_disabled_description),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.bodySNormal,
        )
    }
}

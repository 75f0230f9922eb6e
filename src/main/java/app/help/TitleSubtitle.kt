/*
 * Stacks a centered headline and a centered body subtitle, both with 12dp side padding and 8dp
 * between them, reading both texts from string resources.
 */
package app.help

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import ui.autofill.semanticsAutofillId
import app.theme.MaterialTheme.LocalTypography

/**
 * autofillId defaults to null and is passed unchanged, together with false, to semanticsAutofillId
 * on the subtitle only; the title never gets that modifier.
 */
@Composable
fun TitleAndSubtitle(
    @StringRes titleRes:Int ,
    @StringRes subtitleRes:Int,
    @IdRes autofillId:Int? = null) {
    // Column centers its children horizontally, and TextAlign.Center also centers the lines inside
    // each text when they wrap.
    return Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource( titleRes ),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.headlineSStrong,
            modifier = Modifier.padding(horizontal = 12.dp)

        )

        // Fixed 8dp gap between the title and subtitle, whatever their lengths.
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(subtitleRes),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.bodyMNormal,
            modifier = Modifier
                .padding(horizontal = 12.dp,)
                .semanticsAutofillId(autofillId, false)
        )
    }
}

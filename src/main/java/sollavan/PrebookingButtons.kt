/*
 * Holds a composable label that shows the prebooking string resource in the theme's bold small
 * body style.
 */
package sollavan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.jallalio.neptune.R
import app.theme.MaterialTheme.LocalTypography

object PrebookingButtons {

    /**
     * The RowScope receiver matches the content lambda type of Material3 buttons.
     */
    val prebookingButtonComposable: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.sollaVan_prebooking_button),
            style = LocalTypography.current.bodySStrong,
        )
    }
}

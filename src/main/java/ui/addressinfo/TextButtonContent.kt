/*
 * Renders a button's label from a string resource as a RowScope composable, styled with the
 * theme's strong small body text and its alternative primary action color.
 */
package ui.addressinfo

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.MaterialTheme

class TextButtonContent(@StringRes private val labelResId: Int) {
  @Composable
  operator fun RowScope.invoke() {
    val label = stringResource(labelResId)

    Text(
      text = label,
      style = MaterialTheme.LocalTypography.current.bodySStrong,
      color = MaterialTheme.LocalColors.current.actionPrimaryAlternative,
    )
  }
}

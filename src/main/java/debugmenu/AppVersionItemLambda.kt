/*
 * Returns a LazyItemScope lambda that renders a full-width ListItem on the theme background. The
 * item shows the app-version subtitle string and the given version text, and its click handler is
 * the shared no-op.
 */
package debugmenu

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.listitem.ListItem
import app.theme.LocalAppColors
import io.jallalio.neptune.R

fun appVersionItem(version: String): @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit =
    @Composable {
      ListItem(
          Modifier.background(LocalAppColors.current.background, RectangleShape).fillParentMaxWidth(),
          stringResource(R.string.appInfo_appVersion_subtitle),
          version, null, null, false, true, false, null, noOp
      )
    }

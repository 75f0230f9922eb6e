/*
 * Returns a LazyItemScope lambda that renders a full-width ListItem on the theme background. It
 * shows the more-info title and subtitle strings and leaves the remaining optional slots null or
 * false. A tap runs the given onClick.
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

fun moreInfoItem(onClick: Function0<Unit>): @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit =
    @Composable {
      ListItem(
          Modifier.background(LocalAppColors.current.background, RectangleShape).fillParentMaxWidth(),
          stringResource(R.string.appInfo_moreInfo_title),
          stringResource(R.string.appInfo_moreInfo_subTitle),
          null, null, false, false, false, null, onClick
      )
    }

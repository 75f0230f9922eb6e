/*
 * Builds a card whose main content is always shown, with a tappable chevron row below it that
 * expands or collapses extra content. ExpandableCard owns the expanded flag and passes it, plus a
 * toggle callback, to ExpandableCardBody, which only renders what it is given. ExpandableCardBody
 * places everything inside GoldenBorderCard, which paints artwork around a rounded inner panel.
 */
package app.loading

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.jallalio.neptune.R
import androidx.compose.material.Divider
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import app.theme.MaterialTheme.LocalColors

@Composable
public fun ExpandableCard(
  modifier: Modifier = Modifier,
  @StringRes collapsedDescriptionRes: Int,
  @StringRes expandedDescriptionRes: Int,
  expandableContent: @Composable () -> Unit,
  content: @Composable () -> Unit
) {
  // rememberSaveable keeps the flag across recomposition and saved-state restoration; the card
  // starts collapsed.
  val expandedState = rememberSaveable { mutableStateOf(false) }
  val expanded = expandedState.value
  // Keying remember on the state object keeps the same toggle lambda between recompositions, so
  // the clickable modifier below is not rebuilt on every toggle.
  val onTap = remember(expandedState) { { expandedState.value = !expandedState.value } }

  // The body stays stateless, so callers that hold the flag themselves can call ExpandableCardBody
  // directly.
  ExpandableCardBody(
    modifier = modifier,
    expanded = expanded,
    collapsedDescriptionRes = collapsedDescriptionRes,
    expandedDescriptionRes = expandedDescriptionRes,
    hiddenContent = expandableContent,
    onExpandedButtonTap = onTap,
    content = content,
  )
}

@Composable
public fun ExpandableCardBody(
  modifier: Modifier = Modifier,
  expanded: Boolean,
  @StringRes collapsedDescriptionRes: Int,
  @StringRes expandedDescriptionRes: Int,
  hiddenContent: @Composable () -> Unit,
  onExpandedButtonTap: () -> Unit,
  content: @Composable () -> Unit
) {
  GoldenBorderCard(modifier = modifier) {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 8.dp)
        .padding(horizontal = 8.dp),
    ) {
      content()
    }
    Spacer(Modifier.height(12.dp))

    // The whole 40.dp full-width row is the tap target, not just the icon, and the test tag lets
    // UI tests find it.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(40.dp)
        .clickable(onClick = remember(onExpandedButtonTap) { { onExpandedButtonTap() } })
        .testTag("expandButton"),
      contentAlignment = Alignment.Center,
    ) {
      // Icon and description switch together: when expanded, it shows the up chevron with
      // expandedDescriptionRes, otherwise the down chevron with collapsedDescriptionRes.
      Icon(
        painter = painterResource(id = if (expanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down),
        contentDescription = stringResource(id = if (expanded) expandedDescriptionRes else collapsedDescriptionRes)
      )
    }
    // The divider and hidden content animate in and out as one block when expanded changes.
    AnimatedVisibility(visible = expanded) {
      Column(
        modifier = Modifier
          .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
      ) {
        Divider(Modifier.padding(horizontal = 8.dp))
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        ) {
          hiddenContent()
        }
      }
    }
  }
}

/**
 * Elevated card that draws the flow artwork behind a rounded inner content area.
 */
@Composable
public fun GoldenBorderCard(
  modifier: Modifier = Modifier,
  horizontalSpacing: Dp = 2.dp,
  verticalSpacing: Dp = 8.dp,
  content: @Composable ColumnScope.() -> Unit,
) {
  Surface(
    modifier = modifier,
    shape = RoundedCornerShape(10),
    elevation = horizontalSpacing,
  ) {
    // The same shape is reused for the background and the clip, so drawing and child clipping line
    // up.
    val innerShape = remember { RoundedCornerShape(7) }
    // Modifier order matters. The artwork is painted over the full area first, then padding insets
    // the rounded background, so the artwork shows as a frame verticalSpacing wide (8.dp by
    // default).
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .paint(painterResource(id = R.drawable.moia_flow), sizeToIntrinsics = false, contentScale = ContentScale.Crop)
        .padding(verticalSpacing)
        .background(LocalColors.current.surfaceDefault, innerShape)
        .clip(innerShape),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Children that read LocalContentColor, such as the chevron Icon, take the theme's
      // contentDefault color against the surfaceDefault panel.
      CompositionLocalProvider(LocalContentColor provides LocalColors.current.contentDefault) {
        content()
      }
    }
  }
}

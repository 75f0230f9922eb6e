/*
 * Renders a prebooking card with a calendar icon, a title and a button, and turns the view model's
 * action into a navigation callback. SollaVanScreen collects the view model's state and observes
 * its action flow. It then passes the state and the click handler down through PrebookingSection,
 * a padded corner surface, into PrebookingContent, the actual row. A click calls onPrebookClicked,
 * which publishes SchedulePrebooking, and the observer below answers that by invoking
 * onNavigateToScheduling.
 */
@file:Suppress("DEPRECATION_ERROR")

package io.jallalio.neptune.feature.trip.flow.scheduling.scene.sollavan

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.LoadingButtonDefaults
import app.loading.SliderDefaults
import app.animation.observeValueInCompose
import kotlinx.coroutines.flow.asStateFlow
import app.lifecycle.compose.collectAsStateWhenStarted
import theme.SolidRippleTheme
import spacing.Spacing
import app.ui.corner.CornerSurface
import app.theme.LocalAppColors
import app.theme.LocalAppTypography

@Composable
fun SollaVanScreen(
  modifier: Modifier = Modifier,
  model: SollaVanViewModel = viewModel(),
  onNavigateToScheduling: () -> Unit,
) {
  // Reading viewState through the delegate makes this composable recompose whenever a new
  // ViewState is emitted.
  val viewState by model.viewState.asStateFlow().collectAsStateWhenStarted()
  model.viewActionEvent.asStateFlow().observeValueInCompose { viewAction ->
    when (viewAction) {
      // ViewAction is sealed, so a new subtype needs its own branch in this when.
      SollaVanViewModel.ViewAction.SchedulePrebooking -> onNavigateToScheduling()
    }
  }

  PrebookingSection(
    modifier = modifier,
    viewState = viewState,
    onClick = model::onPrebookClicked,
  )
}

@Composable
internal fun PrebookingSection(
  modifier: Modifier = Modifier,
  viewState: SollaVanViewModel.ViewState,
  onClick: () -> Unit,
) {
  CornerSurface(
    modifier = modifier
      .padding(horizontal = Spacing.sp24, vertical = Spacing.sp12),
  ) {
    PrebookingContent(
      viewState = viewState,
      onClick = onClick,
    )
  }
}

@Composable
internal fun PrebookingContent(
  modifier: Modifier = Modifier,
  viewState: SollaVanViewModel.ViewState,
  onClick: () -> Unit,
) {
  Row(
    modifier = modifier
      .fillMaxWidth()
      .defaultMinSize(minHeight = 64.dp)
      .height(IntrinsicSize.Min),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      painter = painterResource(id = io.jallalio.neptune.R.drawable.ic_calendar_schedule_clock),
      contentDescription = null,
      modifier = Modifier
        .padding(start = 16.dp)
        .size(width = 24.dp, height = 24.dp),
      tint = LocalAppColors.current.contentDefault,
    )
    Text(
      text = stringResource(id = io.jallalio.neptune.R.string.sollaVan_prebooking_title),
      modifier = Modifier
        .weight(1f)
        .padding(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
      textAlign = TextAlign.Start,
      style = LocalAppTypography.current.titleLNormal,
    )
    // The custom ripple colours apply only to the button inside this provider.
    CompositionLocalProvider(
      LocalRippleTheme provides SolidRippleTheme(
        LocalAppColors.current.ripple,
        LocalAppColors.current.rippleHighlight,
      ),
    ) {
      Button(
        onClick = { onClick() },
        enabled = viewState.isPrebookEnabled,
        shape = RoundedCornerShape(LoadingButtonDefaults.cornerRadius),
        colors = SliderDefaults.sliderColors(),
        contentPadding = SliderDefaults.sliderContentPadding,
      ) {
        Text(text = stringResource(id = io.jallalio.neptune.R.string.sollaVan_prebooking_button))
      }
    }
  }
}

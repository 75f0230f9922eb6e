/*
 * Shows the trip's passenger count as one row, with a person icon and formatted text inside a
 * CornerSurface. PassengersScreen collects the view model's state flow and hands each value to
 * PassengersContent, which only renders it. While the state is Unset, the count shown is 0.
 */
package io.jallalio.neptune.feature.trip.flow.passengers.scene

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dimens.Spacing16
import app.dimens.Spacing4
import app.text.annotatedStringResource
import app.theme.MaterialTheme
import app.ui.corner.CornerSurface
import composestate.collectAsStateValue
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.passengers.scene.TripPassengersViewModel.ViewState

@Composable
internal fun PassengersContent(
  modifier: Modifier = Modifier,
  passengers: ViewState,
) {
  CornerSurface(
    modifier = modifier.padding(horizontal = Spacing16, vertical = Spacing4),
  ) {
    // heightIn keeps the row at least 64dp tall even when the text is one short line, and the icon
    // and text are centered vertically.
    Row(
      Modifier
        .fillMaxWidth()
        .heightIn(min = 64.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // contentDescription is null, so accessibility services treat the icon as decorative and
      // read only the text.
      Icon(
        painter = painterResource(R.drawable.ic_person),
        contentDescription = null,
        modifier = Modifier
          .padding(start = 16.dp)
          .size(24.dp, 24.dp),
        tint = MaterialTheme.LocalColors.current.contentDefault
      )
      Text(
        text = annotatedStringResource(
          R.string.tripPassengers_passengers_android,
          passengers.passengers
        ),
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 12.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
        textAlign = TextAlign.Start,
        style = MaterialTheme.LocalTypography.current.bodyMNormal
      )
    }
  }
}

/**
 * By default obtains the view model from the current ViewModelStoreOwner through viewModel(), then
 * renders each collected state.
 */
@Composable
internal fun PassengersScreen(
  modifier: Modifier = Modifier,
  model: TripPassengersViewModel = viewModel(),
) {
  val state = model.viewState.collectAsStateValue()
  PassengersContent(modifier, state)
}

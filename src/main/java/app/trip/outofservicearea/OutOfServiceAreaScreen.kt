/*
 * Renders the out-of-service-area message. OutOfServiceAreaScreen gets its view model and hands
 * that model's finish method to NotWithinServiceAreaContent as the click handler. The content
 * composable then draws a centered title, a description and a full-width loading button on an
 * elevated surface. The content takes its click handler as a parameter, so any callback can drive
 * it, including the no-op object.
 */
package app.trip.outofservicearea

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.LoadingButton
import dimens.Dimensions.surfaceElevation
import dimens.Dimensions.topSpacing as topPadding
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import io.jallalio.neptune.feature.trip.flow.request.scene.outofservicearea.TripOutOfServiceAreaViewModel
import io.jallalio.neptune.R

@Composable
fun OutOfServiceAreaScreen(
    modifier: Modifier = Modifier,
    viewModel: TripOutOfServiceAreaViewModel = viewModel(),
) {
  NotWithinServiceAreaContent(
      modifier = modifier,
      onClick = viewModel::finish,
  )
}

@Composable
fun NotWithinServiceAreaContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
  Surface(
      modifier = modifier.padding(top = topPadding).fillMaxSize(),
      color = LocalColors.current.surfaceDefault,
      elevation = surfaceElevation,
  ) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
          text = stringResource(id = R.string.zalroNor_error_requestTrip_notWithinServiceArea_title),
          modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 32.dp),
          textAlign = TextAlign.Center,
          style = LocalTypography.current.titleMStrong,
      )
      Text(
          text =
              stringResource(
                  id = R.string.zalroNor_error_requestTrip_notWithinServiceArea_description
              ),
          modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 12.dp),
          textAlign = TextAlign.Center,
          style = LocalTypography.current.bodySNormal,
      )

      // The button shows the shared accept label, and a click calls onClick. From
      // OutOfServiceAreaScreen, that means the view model's finish.
      LoadingButton(
          modifier =
              Modifier.fillMaxWidth(fraction = 1f).padding(start = 24.dp, top = 28.dp, end = 24.dp, bottom = 20.dp),
          onClick = onClick,
          content = OutOfServiceAreaButtons.acceptButton,
      )
    }
  }
}

/*
 * Shows the screen after an email link is resent. The screen has a title, a description containing
 * the user's email address, an image, a confirmation button in the bottom bar and a troubleshoot
 * link. EmailResendScreen reads the view state from ProfileEmailResendViewModel, passes user taps
 * to the model's handlers, and turns each one-off Event from the model into a callback from the
 * caller. EmailResendContent holds no state of its own: it only takes the state and lambdas.
 * Navigation and popups are left to the caller, and the model decides which event to emit.
 */
package io.jallalio.neptune.feature.customer.scene.emailresend

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.animation.observeValueInCompose
import app.lifecycle.compose.collectAsStateWhenStarted
import app.loading.LoadingButton
import app.loading.ScrollingScaffold as TopBarScaffold
import app.loading.barWithTitle
import app.navigation.NavigationButton
import app.text.annotatedStringResource
import app.theme.MaterialTheme.LocalColors as ColorScheme
import app.theme.MaterialTheme.LocalTypography
import io.jallalio.neptune.R
import ui.navigation.NavigationIconButton

@Composable
fun EmailResendContent(
  state: ProfileEmailResendViewModel.ViewState,
  onConfirm: () -> Unit,
  onNavigate: () -> Unit,
  onTroubleshoot: () -> Unit
) {
  // Padding for the status bar, navigation bar and keyboard insets is applied to the whole
  // scaffold, so the top bar, content and bottom bar all sit inside those insets.
  TopBarScaffold(
    modifier = Modifier.statusBarsPadding().navigationBarsPadding().imePadding(),
    topBar = { elevation ->
      barWithTitle(
        title = {},
        navigationIcon = {
          if (state.backNavigationClosesProfile) {
            NavigationIconButton(
              iconRes = NavigationButton.Close.iconResId,
              labelRes = NavigationButton.Close.iconDescriptionResId,
              onClick = onNavigate
            )
          } else {
            NavigationIconButton(
              iconRes = NavigationButton.Back.iconResId,
              labelRes = NavigationButton.Back.iconDescriptionResId,
              onClick = onNavigate
            )
          }
        },
        tonalElevation = elevation
      )
    },
    backgroundColor = ColorScheme.current.backgroundDefault,
    horizontalAlignment = Alignment.CenterHorizontally,
    padding = PaddingValues(horizontal = 24.dp),
    bottomBar = {
      ConfirmationButton(onConfirm)
    },
    content = {
      Spacer(Modifier.height(8.dp))
      ConfirmationDescription(state)
      Spacer(Modifier.height(8.dp))
      SuccessImage()
      // Pushes the troubleshoot button to the bottom of the content
      Spacer(Modifier.heightIn(min = 8.dp).weight(1f))
      TroubleshootButton(onTroubleshoot)
    }
  )
}

@Composable
fun EmailResendScreen(
  model: ProfileEmailResendViewModel = viewModel(),
  onCloseScreen: () -> Unit,
  onNavigateUp: () -> Unit,
  onNavigateBack: () -> Unit,
  onShowTroubleShootDialog: () -> Unit,
  showErrorPopup: (title: Int?, description: Int?) -> Unit,
  showSuccessPopup: () -> Unit,
  showWarningPopup: () -> Unit
) {
  // The state drives recomposition, while navigation and popups come through the separate event
  // stream below, as one-off actions rather than state.
  val viewState by model.viewState.collectAsStateWhenStarted()

  // Each Event value maps to one caller callback. ErrorMessage passes its title and description
  // resource ids, which may be null, straight through to showErrorPopup.
  model.events.observeValueInCompose { viewAction ->
    when (viewAction) {
      ProfileEmailResendViewModel.Event.CloseScreen -> onCloseScreen()
      ProfileEmailResendViewModel.Event.NavigateBack -> onNavigateBack()
      ProfileEmailResendViewModel.Event.NavigateUp -> onNavigateUp()
      ProfileEmailResendViewModel.Event.ShowSuccess -> showSuccessPopup()
      is ProfileEmailResendViewModel.Event.ErrorMessage -> showErrorPopup(viewAction.titleRes, viewAction.descriptionRes)
      ProfileEmailResendViewModel.Event.ShowTroubleShootDialog -> onShowTroubleShootDialog()
      ProfileEmailResendViewModel.Event.ShowWarning -> showWarningPopup()
    }
  }

  // Only method references to the model are handed to the content, so every tap goes through the
  // model, which answers through the events above.
  EmailResendContent(
    state = viewState,
    onConfirm = model::onConfirmationButtonTapped,
    onNavigate = model::onNavigateUp,
    onTroubleshoot = model::onTroubleShootButtonTapped
  )
}

@Composable
fun ConfirmationButton(
  onConfirm: () -> Unit
) {
  LoadingButton(
    modifier = Modifier.padding(24.dp),
    onClick = { onConfirm() },
    content = { Text(stringResource(R.string.profileEmailLinkResend_confirmation_buttonTitle)) }
  )
}

@Composable
fun ConfirmationDescription(state: ProfileEmailResendViewModel.ViewState) {
  Column(
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      stringResource(R.string.profileEmailLinkResend_confirmation_title),
      textAlign = TextAlign.Center,
      style = LocalTypography.current.headlineSStrong
    )
    Spacer(Modifier.size(12.dp))
    // The email address from the state is passed as an argument to the description string
    // resource, so the text updates whenever the state's address changes.
    Text(
      annotatedStringResource(R.string.profileEmailLinkResend_confirmation_description, state.emailAddress),
      textAlign = TextAlign.Center,
      style = LocalTypography.current.bodyMNormal
    )
  }
}

@Composable
fun SuccessImage() {
  // A null content description marks the image as decorative, so accessibility services skip it.
  Image(
    painterResource(R.drawable.profile_email_resend_phone_message_success),
    null,
    modifier = Modifier.padding(top = 48.dp).size(220.dp, 220.dp)
  )
}

@Composable
fun TroubleshootButton(onTroubleshoot: () -> Unit) {
  // Bottom padding is applied before clickable, so the 8 dp gap lies outside the touch area of
  // this text link.
  Text(
    stringResource(R.string.profileEmailLinkResend_confirmation_troubleshoot),
    Modifier
      .padding(bottom = 8.dp)
      .clickable(onClick = { onTroubleshoot() }),
    color = ColorScheme.current.actionPrimaryAlternative,
    textAlign = TextAlign.Center,
    style = LocalTypography.current.bodyMStrong
  )
}

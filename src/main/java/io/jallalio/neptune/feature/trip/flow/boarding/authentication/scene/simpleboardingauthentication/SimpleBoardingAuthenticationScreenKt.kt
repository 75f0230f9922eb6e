/*
 * Builds the Compose UI for a boarding authentication step: a route that connects a view model to
 * a stateless screen, plus the pieces that make up that screen. The route collects the view
 * model's state and forwards each one-shot view action to caller callbacks, then passes the state
 * and click handlers down to the screen. The screen has a top bar with only a close icon, an
 * illustration with a title and a description, and a bottom bar with authenticate and close
 * buttons. Those buttons are enabled or show loading according to the kind of state. The top bar's
 * close icon calls onNavigateUp directly, while the bottom close button goes through the view
 * model.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.animation.observeValueInCompose
import app.lifecycle.compose.collectAsStateWhenStarted
import androidx.compose.material.Divider
import app.loading.barWithTitle as AppBar
import app.loading.ScrollingScaffold as TopBarScaffold
import app.navigation.NavigationButton
import ui.navigation.NavigationIconButton
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import app.ui.buttons.AccentDotsButton
import app.ui.buttons.DarkDotsButton
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication.SimpleBoardingAuthenticationViewModel.ViewAction.NavigateUp
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication.SimpleBoardingAuthenticationViewModel.ViewAction.ShowError
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication.SimpleBoardingAuthenticationViewModel.ViewState
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication.SimpleBoardingAuthenticationViewModel.ViewState.Idle
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication.SimpleBoardingAuthenticationViewModel.ViewState.InProgress
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication.SimpleBoardingAuthenticationViewModel.ViewState.NotAvailable as Loading

/**
 * viewModel() as the default gets the view model from the nearest ViewModelStoreOwner, so callers
 * can leave it out or inject their own for tests.
 */
@Composable
public fun SimpleBoardingAuthenticationRoute(
    simpleBoardingAuthenticationViewModel: SimpleBoardingAuthenticationViewModel = viewModel(),
    onNavigateUp: () -> Unit,
    onShowError: (ShowError) -> Unit
) {
    // Delegated with by, so each new state recomposes this route and the screen below it with the
    // latest value.
    val viewState by simpleBoardingAuthenticationViewModel.state.collectAsStateWhenStarted()

    // View actions are one-shot events kept apart from state. NavigateUp and ShowError are each
    // handed to the caller's callback instead of being handled here.
    simpleBoardingAuthenticationViewModel.viewActions.observeValueInCompose { viewAction ->
        when (viewAction) {
            is NavigateUp -> {
                onNavigateUp()
            }

            is ShowError -> {
                // The whole ShowError action is passed on, so the caller gets whatever data it
                // carries.
                onShowError(viewAction)
            }
        }
    }

    // Authenticate and close clicks go to view model methods, so their results come back only as
    // new state or view actions.
    SimpleBoardingAuthenticationScreen(
        viewState = viewState,
        onNavigateUp = onNavigateUp,
        onAuthenticateClick = simpleBoardingAuthenticationViewModel::onAuthenticateButtonClicked,
        onCloseClick = simpleBoardingAuthenticationViewModel::onCloseClicked
    )
}

@Composable
public fun SimpleBoardingAuthenticationScreen(
    viewState: ViewState,
    onNavigateUp: () -> Unit,
    onAuthenticateClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // The root is padded for the status and navigation bars and tagged so UI tests can find it.
    // The bottom bar turns the state type into two flags for the buttons.
    TopBarScaffold(
        topBar = { elevation ->
            SimpleBoardingTopBar(elevation = elevation, onNavigateUp = onNavigateUp)
        },
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .testTag("SimpleBoardingAuthenticationRoot"),
        backgroundColor = LocalColors.current.surfaceDefault,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        bottomBar = {
            val inProgress = viewState is InProgress
            val isIdle = viewState is Idle

            AuthenticationButtons(
                isInProgress = inProgress,
                isIdle = isIdle,
                onAuthenticateClick = onAuthenticateClick,
                onCloseClick = onCloseClick
            )
        },
        content = {
            val context = LocalContext.current
            with(viewState) {
                // Idle and InProgress both format the same title resource with the state's
                // vehicleLabel. Loading has no label and yields null.
                val titleText = when (this) {
                    is Idle -> {
                        context.getString(
                            R.string.simpleBoardingAuthentication_title,
                            vehicleLabel
                        )
                    }

                    is InProgress -> {
                        context.getString(
                            R.string.simpleBoardingAuthentication_title,
                            vehicleLabel
                        )
                    }

                    Loading -> {
                        null
                    }
                }

                // A null title becomes an empty string, so in the Loading state the intro still
                // lays out with a blank title line.
                BoardingAuthenticationIntro(titleText = titleText ?: "")
            }
        }
    )
}

@Composable
public fun SimpleBoardingTopBar(
    elevation: Dp,
    onNavigateUp: () -> Unit
) {
    // The title slot is left empty, so the bar shows only the close navigation icon, raised by the
    // scaffold-supplied elevation.
    AppBar(
        title = {},
        navigationIcon = {
            val navigationButton = NavigationButton.Close
            NavigationIconButton(
                navigationButton.iconResId,
                navigationButton.iconDescriptionResId,
                onClick = onNavigateUp
            )
        },
        tonalElevation = elevation
    )
}

@Composable
public fun BoardingAuthenticationIntro(titleText: String) {
    Column {
        // Caps the illustration at 400dp tall. A smaller image keeps its own height.
        val imageModifier = Modifier
            .heightIn(max = 400.dp)

        // contentDescription is null, so accessibility services treat the illustration as
        // decorative.
        Image(
            painter = painterResource(
                id = R.drawable.simple_details_illustration
            ),
            contentDescription = null,
            modifier = imageModifier,
        )

        Spacer(modifier = Modifier.height(32.dp))
        val type = LocalTypography.current.titleMStrong
        Text(
            text = titleText,
            style = type,
            modifier = Modifier.padding(horizontal = 24.dp),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))

        // The description is one fixed string resource and does not change with the view state.
        val description = stringResource(R.string.simpleBoardingAuthentication_description)
        val descriptionPaddingModifier = Modifier.padding(horizontal = 24.dp)

        Text(
            text = description,
            modifier = descriptionPaddingModifier,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.bodySNormal
        )
    }
}

@Composable
public fun AuthenticationButtons(
    isInProgress: Boolean,
    isIdle: Boolean,
    onAuthenticateClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Divider()
        Spacer(modifier = Modifier.height(8.dp))
        // enabled is true only in Idle and loading only in InProgress. In the Loading state both
        // are false, so the button is disabled with no loading indicator. In InProgress it is both
        // loading and disabled, which blocks repeat taps.
        AccentDotsButton(
            modifier = Modifier
                .padding(horizontal = 24.dp),
            onClick = onAuthenticateClick,
            text = stringResource(R.string.simpleBoardingAuthentication_authenticateButton),
            loading = isInProgress,
            enabled = isIdle
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The close button takes no state flags, so it stays clickable in every state. Unlike the
        // authenticate button, it fills the width.
        DarkDotsButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            onClick = onCloseClick,
            text = stringResource(R.string.simpleBoardingAuthentication_closeButton)
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

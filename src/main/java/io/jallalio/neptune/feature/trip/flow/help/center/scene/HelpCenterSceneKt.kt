/*
 * Shows a help-center card for the view model's current help topic and turns taps into navigation.
 * CalraNexScreen collects the topic state: it draws nothing for Unknown and a HelpCenterItem for
 * any card. A tap wraps a ViewAction in an Event and writes it into the model's errorState. The
 * screen observes that same state and forwards each action to onOpenUrl or
 * onOpenEmailVerificationScreen. The email verification card also sends one analytics event when
 * it is shown and another when it is tapped.
 */
@file:Suppress("DEPRECATION_ERROR")

package io.jallalio.neptune.feature.trip.flow.help.center.scene

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.action2.Action2
import app.animation.observeValueInCompose
import app.lifecycle.compose.collectAsStateWhenStarted
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import app.ui.corner.CornerSurface
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.help.center.scene.CalraNexViewModel.HelpTopic
import io.jallalio.neptune.feature.trip.flow.help.center.scene.CalraNexViewModel.HelpTopic.HelpTopicCard
import io.jallalio.neptune.feature.trip.flow.help.center.scene.CalraNexViewModel.ViewAction
import kotlinx.coroutines.flow.asStateFlow
import trip.overview.scene.SceneDimens

/**
 * Draws one teaser card with the topic image cropped behind a text column. The whole card area is
 * a single button-role click target, and the caller's onClick decides what a tap does.
 */
@Composable
fun HelpCenterItem(
    modifier: Modifier = Modifier,
    helpTopicCard: HelpTopicCard,
    onClick: () -> Unit,
) {
    // Because the padding is added to the caller's modifier outside CornerSurface, the spacing
    // sits outside the rounded surface, not inside it.
    CornerSurface(
        modifier = modifier.padding(horizontal = SceneDimens.horizontalPadding, vertical = SceneDimens.verticalPadding),
    ) {
        // The Image uses matchParentSize, so it does not affect measurement and the Column alone
        // sets the card height. That height is 60dp of spacers plus the heights of the two texts.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(color = LocalColors.current.actionPrimaryDefault),
                    role = Role.Button,
                    onClick = onClick,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Card image fills the whole box behind the text column
            Image(
                painter = painterResource(helpTopicCard.iconResId),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
            // The texts take only the left two thirds of the card width, minus 16dp of start
            // padding, so the image stays visible on the right.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.6666667f)
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Three 20dp spacers sit above the title, between the title and subtitle, and
                // below the subtitle.
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(helpTopicCard.titleResId),
                    color = LocalColors.current.accessoryDefault,
                    textAlign = TextAlign.Start,
                    style = LocalTypography.current.titleSNormal,
                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(helpTopicCard.subtitleResId),
                    color = LocalColors.current.accessoryDefault,
                    textAlign = TextAlign.Start,
                    style = LocalTypography.current.bodyMStrong,
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Binds the view model to the card and hands navigation to the two callbacks, which receive a
 * string resource id or nothing.
 */
@Composable
internal fun CalraNexScreen(
    modifier: Modifier = Modifier,
    model: CalraNexViewModel = viewModel(),
    onOpenUrl: (Int) -> Unit,
    onOpenEmailVerificationScreen: () -> Unit,
) {
    with(model) {
        // The delegated read recomposes this screen whenever the topic state changes.
        val topic by topicState.asStateFlow().collectAsStateWhenStarted()

        // Tracked once each time the email verification card enters composition
        if (topic is HelpTopicCard.EmailVerification) {
            // Keying on Unit runs the effect once per entry into composition. If the topic
            // switches away and back to EmailVerification, the event is tracked again.
            LaunchedEffect(Unit) {
                analyticsHelper.trackEvent(Action2.ViewTeaserEmailConfirmation)
            }
        }

        // Although it is named errorState, this state carries navigation actions, and each
        // observed action is passed on here.
        errorState.asStateFlow().observeValueInCompose {
            when (it) {
                is ViewAction.OpenUrl -> onOpenUrl(it.urlStringResId)
                ViewAction.OpenEmailVerificationScreen -> onOpenEmailVerificationScreen()
            }
        }

        // The local val allows smart casts, which the delegated topic does not. Inside onClick,
        // the topic is read again from topicState.value at tap time. Unknown throws there, but it
        // can only be reached if the state turns Unknown after the card was drawn.
        when (val theTopic = topic) {
            is HelpTopic.Unknown -> {}
            is HelpTopicCard -> HelpCenterItem(
                modifier = modifier,
                helpTopicCard = theTopic,
                onClick = {
                    val theTopic = topicState.value
                    val error = errorState

                    when (theTopic) {
                        is HelpTopic.Unknown -> throw IllegalStateException("Unknown state won't need URL")
                        is HelpTopicCard.AboutTimes -> error.value = Event(
                            ViewAction.OpenUrl(R.string.boardingPass_helpCenterModule_aboutTimes_url_android),
                        )

                        is HelpTopicCard.ServiceCosts -> error.value = Event(
                            ViewAction.OpenUrl(R.string.boardingPass_helpCenterModule_serviceCosts_url_android),
                        )

                        is HelpTopicCard.Stops -> error.value = Event(
                            ViewAction.OpenUrl(R.string.boardingPass_helpCenterModule_stops_url_android),
                        )

                        is HelpTopicCard.CancellationFee -> error.value = Event(
                            ViewAction.OpenUrl(R.string.boardingPass_helpCenterModule_cancellationFee_url_android),
                        )

                        is HelpTopicCard.AirportRotation -> error.value = Event(
                            ViewAction.OpenUrl(R.string.boardingPass_helpCenterModule_airportRotation_url_android),
                        )

                        is HelpTopicCard.EmailVerification -> {
                            // The tap is tracked before the navigation event is emitted, so
                            // analytics records it even if navigation fails.
                            analyticsHelper.trackEvent(Action2.ActionTeaserEmailConfirmation)
                            error.value = Event(ViewAction.OpenEmailVerificationScreen)
                        }
                    }
                },
            )
        }
    }
}

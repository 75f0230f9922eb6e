/*
 * Renders the boarding authentication module as a sheet: the title, the description, an
 * illustration and an action button, all chosen from the view model's UiState.
 * BoardingAuthenticationRoot collects that state and the view model's one-off events, then passes
 * the state and two click handlers down to BoardingAuthenticationContent. The content animates the
 * module's top padding and alpha, and uses AnimatedContent to switch between the sheet and an
 * empty Box as the state enters or leaves Hidden. BoardingAuthenticationSheet maps each state
 * subtype to its strings and drawables, and BoardingAuthenticationTexts lays out the title and
 * description when they are present.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.animation.observeValueInCompose
import app.theme.typography
import app.ui.buttons.BrightDotsButton
import app.ui.corner.ClickableIcon as DragHandle
import app.ui.corner.CornerSurface as ModuleContainer
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.withItOverride
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import moduleanimations.moduleAlphaAnimationSpec
import moduleanimations.moduleContentTransform
import moduleanimations.moduleRevealDelay
import moduledimens.Dimensions

/**
 * Stateless part of the module: it takes a ready UiState and two callbacks, so it can be previewed
 * or tested without a view model.
 */
@Composable
internal fun BoardingAuthenticationContent(
    uiState: BoardingAuthenticationViewModel.UiState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    val isTopModule: Boolean = uiState.isTopModule
    // Top-positioned modules use Dimensions.Top as their top inset and all others use
    // Dimensions.Bottom; the animation below moves towards this value.
    val targetHeight: Dp = when {
        isTopModule -> Dimensions.Top
        else -> Dimensions.Bottom
    }
    // The delay depends on whether the module is on top, and the duration comes from an integer
    // resource; both feed the same tween.
    val revealDelay: Int = moduleRevealDelay(isTopModule)
    val animationDuration: Int = integerResource(id = R.integer.zenteVan_module_revealOrHideDurationInMillis).withItOverride()
    // When isTopModule flips, the top padding slides from its current value to the new target over
    // animationDuration ms, after a revealDelay ms pause, using FastOutSlowInEasing.
    val topPadding: Dp by animateDpAsState(
        targetValue = targetHeight,
        animationSpec = tween(
            durationMillis = animationDuration,
            delayMillis = revealDelay,
            easing = FastOutSlowInEasing,
        ),
    )
    // Every state except Hidden counts as visible, so both the alpha and the AnimatedContent key
    // off this single flag.
    val isVisible: Boolean = uiState !is BoardingAuthenticationViewModel.UiState.Hidden
    // Fades the sheet from 0 to 1 when it becomes visible and back to 0 when it turns Hidden,
    // using a spec chosen by direction.
    val contentAlpha: Float by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = moduleAlphaAnimationSpec(isVisible),
    )

    // Keyed on visibility rather than on uiState, so moving between visible states (for example
    // Presenting to Authorizing) swaps no content and only recomposes the sheet.
    AnimatedContent(
        targetState = isVisible,
        transitionSpec = moduleContentTransform(),
    ) { animationCompleted: Boolean ->
        when {
            // The lambda gets the visibility value of the content slot being drawn; true draws the
            // full module.
            animationCompleted -> {
                // The start, end and bottom insets are fixed, while the top inset follows the
                // animated topPadding, so the module slides vertically.
                ModuleContainer(
                    modifier = Modifier
                        .padding(
                            start = Dimensions.Horizontal,
                            top = topPadding,
                            end = Dimensions.Horizontal,
                            bottom = Dimensions.Bottom,
                        )
                        .testTag(tag = "BoardingAuthenticationRoot"),
                ) {
                    // While the previous slot is still fading out, it can be recomposed with a
                    // Hidden uiState, which is why the sheet also handles Hidden.
                    BoardingAuthenticationSheet(
                        modifier = Modifier.alpha(alpha = contentAlpha),
                        uiState = uiState,
                        onPrimaryAction = onPrimaryAction,
                        onSecondaryAction = onSecondaryAction,
                    )
                }
            }

            else -> {
                // Nothing is shown while the module is hidden
                Box {}
            }
        }
    }
}

/**
 * Entry point that connects the view model to the stateless content; the model defaults to the one
 * scoped to the current ViewModelStoreOwner.
 */
@Composable
internal fun BoardingAuthenticationRoot(
    model: BoardingAuthenticationViewModel = viewModel(),
    onBoardingAuthenticationViewAction: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates stop while the screen is in the background.
    val uiState: BoardingAuthenticationViewModel.UiState
        by model.uiState.collectAsStateWithLifecycle()

    // One-off events are handled here, not through uiState, so opening the authentication flow
    // fires once per emitted event instead of on every recomposition.
    model.authenticationEvent.observeValueInCompose { viewAction: BoardingAuthenticationViewModel.Event ->
        when (viewAction) {
            BoardingAuthenticationViewModel.Event.OpenBoardingAuthentication -> {
                onBoardingAuthenticationViewAction()
            }
        }
    }

    // The drag handle click goes to onDragHandleClick and the button click goes to
    // onBoardingAuthenticationClicked; the content only forwards them.
    BoardingAuthenticationContent(
        uiState = uiState,
        onPrimaryAction = model::onDragHandleClick,
        onSecondaryAction = model::onBoardingAuthenticationClicked,
    )
}

/**
 * A null title or description skips that text entirely, so a Hidden state draws an empty column.
 */
@Composable
internal fun BoardingAuthenticationTexts(
    modifier: Modifier = Modifier,
    title: String?,
    description: String?,
) {
    Column(
        modifier = modifier,
    ) {

        title?.let {
            Text(
                modifier = Modifier.testTag(tag = "BoardingAuthenticationTitle"),
                style = typography.headline,
                text = it,
            )
        }

        // The 4 dp spacer sits inside the let, so no gap is left when the description is null.
        description?.let {
            Spacer(
                modifier = Modifier.height(height = 4.dp),
            )
            Text(
                modifier = Modifier.testTag(tag = "BoardingAuthenticationDescription"),
                style = typography.body,
                text = it,
            )
        }
    }
}

/**
 * Builds every visible part of the sheet from exhaustive when expressions over uiState, so adding
 * a state subtype means adding a branch for the title, the description, the illustration and the
 * button text.
 */
@Composable
@Suppress("CyclomaticComplexMethod")
internal fun BoardingAuthenticationSheet(
    modifier: Modifier = Modifier,
    uiState: BoardingAuthenticationViewModel.UiState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    // Strings are resolved through the Context so that format arguments such as vehicleLabel can
    // be inserted.
    val context: Context = LocalContext.current
    val dragHandleConfiguration = uiState.dragHandleConfiguration
    // Idle gives the drag handle no spoken description; Set resolves its string resource ID
    // through the context.
    val dragHandleContentDescription: String =
        dragHandleConfiguration.run {
            when (this) {
                is DragHandleConfiguration.Idle -> {
                    ""
                }
                is DragHandleConfiguration.Set -> {
                    context.getString(this.contentDescription)
                }
            }
        }

    Column(
        modifier = modifier,
    ) {
        // The drag handle always draws and always fires onPrimaryAction, whatever the UiState.
        DragHandle(
            modifier = Modifier
                .semantics {
                    contentDescription = dragHandleContentDescription
                },
            onClick = onPrimaryAction,
        )

        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Presenting is matched as a whole here, so its subtypes share one title; the
                // requested titles include uiState.vehicleLabel.
                val title: String? = when (uiState) {
                    is BoardingAuthenticationViewModel.UiState.Hidden -> {
                        null
                    }
                    is BoardingAuthenticationViewModel.UiState.Presenting -> {
                        context.getString(
                            R.string.tripBoardingAuthentication_disabled_title,
                            uiState.vehicleLabel,
                        )
                    }
                    is BoardingAuthenticationViewModel.UiState.Authorizing.Nfc -> {
                        context.getString(
                            R.string.tripBoardingAuthentication_nfc_title_requested,
                            uiState.vehicleLabel,
                        )
                    }
                    is BoardingAuthenticationViewModel.UiState.Authorizing.Simple -> {
                        context.getString(
                            R.string.tripBoardingAuthentication_simpleAuth_title_requested,
                            uiState.vehicleLabel,
                        )
                    }
                    is BoardingAuthenticationViewModel.UiState.Prompting.Nfc -> {
                        // Prompting and Confirmed titles take no vehicle label.
                        context.getString(
                            R.string.tripBoardingAuthentication_nfc_title_inProgress,
                        )
                    }
                    is BoardingAuthenticationViewModel.UiState.Confirmed -> {
                        context.getString(
                            R.string.tripBoardingAuthentication_title_confirmed,
                        )
                    }
                }

                // Mirrors the title mapping branch for branch; only Hidden yields null.
                val description: String? = when (uiState) {
                    is BoardingAuthenticationViewModel.UiState.Hidden -> {
                        null
                    }
                    is BoardingAuthenticationViewModel.UiState.Presenting -> {
                        context.getString(
                            R.string.tripBoardingAuthentication_disabled_description,
                        )
                    }
                    is BoardingAuthenticationViewModel.UiState.Authorizing.Nfc -> {
                        context.getString(
                            R.string.tripBoardingAuthentication_nfc_description_requested,
                        )
                    }
                    is BoardingAuthenticationViewModel.UiState.Authorizing.Simple -> {
                        context.getString(
                            R.string.tripBoardingAuthentication_simpleAuth_description_requested,
                        )
                    }
                    is BoardingAuthenticationViewModel.UiState.Prompting.Nfc -> {
                        context.getString(
                            R.string.tripBoardingAuthentication_nfc_description_inProgress,
                        )
                    }
                    is BoardingAuthenticationViewModel.UiState.Confirmed -> {
                        context.getString(
                            R.string.tripBoardingAuthentication_description_confirmed,
                        )
                    }
                }

                // A weight of 1f lets the texts take all the row width left after the fixed 80 dp
                // illustration, which then stays at the end.
                BoardingAuthenticationTexts(
                    modifier = Modifier.weight(weight = 1f),
                    title = title,
                    description = description,
                )

                // Unlike the title, Presenting is split into subtypes here: Simple states use the
                // simple drawable, the NFC states use the NFC one, and Confirmed has its own.
                val illustration: Int? = when (uiState) {
                    is BoardingAuthenticationViewModel.UiState.Hidden -> {
                        null
                    }
                    is BoardingAuthenticationViewModel.UiState.Presenting.Simple -> {
                        R.drawable.simple_module_illustration
                    }
                    is BoardingAuthenticationViewModel.UiState.Authorizing.Simple -> {
                        R.drawable.simple_module_illustration
                    }
                    is BoardingAuthenticationViewModel.UiState.Presenting.Nfc -> {
                        R.drawable.nfc_module_illustration
                    }
                    is BoardingAuthenticationViewModel.UiState.Authorizing.Nfc -> {
                        R.drawable.nfc_module_illustration
                    }
                    is BoardingAuthenticationViewModel.UiState.Prompting.Nfc -> {
                        R.drawable.nfc_module_illustration
                    }
                    is BoardingAuthenticationViewModel.UiState.Confirmed -> {
                        R.drawable.confirmed_module_illustration
                    }
                }

                // The 16 dp spacer is inside the let, so a Hidden state leaves no stray gap beside
                // the texts.
                illustration?.let {
                    Spacer(
                        modifier = Modifier.width(width = 16.dp),
                    )

                    // The image has a null contentDescription, so accessibility services skip it
                    // and rely on the title and description.
                    Image(
                        painter = painterResource(
                            id = it,
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(size = 80.dp)
                            .clip(shape = CircleShape),
                    )
                }
            }

            // The button shows only for states that are neither Hidden nor Confirmed.
            if (uiState !is BoardingAuthenticationViewModel.UiState.Hidden) {
                if (uiState !is BoardingAuthenticationViewModel.UiState.Confirmed) {
                    Spacer(
                        modifier = Modifier.height(height = 16.dp),
                    )

                    // Only Prompting.Nfc reaches a null inside this guard, so it falls back to an
                    // empty label through the elvis. For example, Authorizing.Simple shows the
                    // simple auth button text and Presenting.Nfc shows the NFC button text.
                    val buttonText: String = when (uiState) {
                        is BoardingAuthenticationViewModel.UiState.Hidden -> {
                            null
                        }
                        is BoardingAuthenticationViewModel.UiState.Presenting.Simple -> {
                            context.getString(
                                R.string.tripBoardingAuthentication_simpleAuth_button,
                            )
                        }
                        is BoardingAuthenticationViewModel.UiState.Presenting.Nfc -> {
                            context.getString(
                                R.string.tripBoardingAuthentication_nfc_button,
                            )
                        }
                        is BoardingAuthenticationViewModel.UiState.Prompting.Nfc -> {
                            null
                        }
                        is BoardingAuthenticationViewModel.UiState.Authorizing.Nfc -> {
                            context.getString(
                                R.string.tripBoardingAuthentication_nfc_button,
                            )
                        }
                        is BoardingAuthenticationViewModel.UiState.Authorizing.Simple -> {
                            context.getString(
                                R.string.tripBoardingAuthentication_simpleAuth_button,
                            )
                        }
                        is BoardingAuthenticationViewModel.UiState.Confirmed -> {
                            null
                        }
                    } ?: ""

                    // Prompting disables the button and Authorizing shows its loading look. For
                    // example, Authorizing.Nfc gives enabled true and loading true, and
                    // Prompting.Nfc gives enabled false and loading false.
                    val inProgress = uiState is BoardingAuthenticationViewModel.UiState.Prompting
                    val authorizing = uiState is BoardingAuthenticationViewModel.UiState.Authorizing

                    BrightDotsButton(
                        modifier = Modifier.testTag(tag = "BoardingAuthenticationButton"),
                        text = buttonText,
                        enabled = !inProgress,
                        loading = authorizing,
                        onClick = onSecondaryAction,
                    )
                }
            }
        }
    }
}

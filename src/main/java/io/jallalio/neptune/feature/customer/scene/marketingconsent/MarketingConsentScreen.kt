/*
 * Renders a marketing-consent screen in Compose and passes the user's accept or decline choice to
 * the view model. MarketingConsentScreen reads the view model's loading state and its one-off
 * events. It maps each event to a navigation or error callback, and hands the state and click
 * handlers to the stateless Content. Content places the illustration, title, steps and legal text
 * in a scrolling scaffold, pins the two buttons in the bottom bar, and adds a dimmed background
 * only while loading. Each button click records an analytics action first and then calls
 * saveConsent with true or false.
 */
package io.jallalio.neptune.feature.customer.scene.marketingconsent

import app.action2.Action
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.buttons.AccentDotsButton
import app.ui.buttons.BrightDotsButton
import app.loading.ClickableTextButton
import app.loading.ColoredSpacer
import app.loading.SolidBackgroundStyle
import app.loading.SolidScreenBackground
import app.loading.ScrollingScaffold as TopBarScaffold
import app.animation.observeValueInCompose
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.scene.marketingconsent.MarketingPermissionConsentViewModel.Event
import io.jallalio.neptune.feature.customer.scene.marketingconsent.MarketingPermissionConsentViewModel.UiState
import kotlinx.coroutines.flow.asStateFlow
import app.text.annotatedStringResource
import app.resources.stringResourceWithArgs
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography

/**
 * The model defaults to viewModel(), which resolves the view model from the nearest
 * ViewModelStoreOwner, so callers only pass one explicitly when they need a specific instance.
 */
@Composable
internal fun MarketingConsentScreen(
    model: MarketingPermissionConsentViewModel = viewModel(),
    onUrlClick: (String) -> Unit,
    onNavigateBack: () -> Unit,
    onShowError: (titleRes: Int, descriptionRes: Int, navigateBack: Boolean) -> Unit,
) {
    // asStateFlow gives a read-only view of the mutable loadingState before collection.
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new value recomposes through the delegated state.
    val state by model.loadingState.asStateFlow().collectAsStateWithLifecycle()
    // ShowError carries its navigateBack flag through unchanged, so the caller decides whether to
    // leave the screen after showing the error.
    model.eventState.observeValueInCompose { viewAction ->
        when (viewAction) {
            Event.NavigateBack -> onNavigateBack()
            is Event.ShowError -> onShowError(viewAction.titleRes, viewAction.descriptionRes, viewAction.navigateBack)
        }
    }

    // In both handlers the analytics action is tracked before saveConsent runs, so the tap is
    // recorded whatever the save does afterwards.
    Content(
        state = state,
        onPrimaryClick = {
            model.analyticsHelper.trackEvent(Action.ActionMarketingPermissionAccept)
            model.saveConsent(true)
        },
        onSecondaryClick = {
            model.analyticsHelper.trackEvent(Action.ActionMarketingPermissionDecline)
            model.saveConsent(false)
        },
        onUrlClick = onUrlClick,
    )
}

/**
 * Content takes only state and callbacks and holds no view model reference. Loading is the only
 * state it branches on.
 */
@Composable
internal fun Content(
    state: UiState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onUrlClick: (String) -> Unit,
) {
    // In any state other than Loading, only the scaffold is emitted. In Loading, the dimmed
    // background is emitted ahead of it.
    if (state is UiState.Loading) {
        SolidScreenBackground(
            style = SolidBackgroundStyle.Dimmed,
        )
    }
    // The empty topBar lambda means no top bar is shown. navigationBarsPadding keeps the bottom
    // buttons clear of the system navigation bar.
    TopBarScaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {},
        bottomBar = {
            ActionButtons(
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick,
            )
        },
        content = {
            Image(
                painter = painterResource(id = R.drawable.marketing_permissions_consent_illustration),
                contentDescription = null,
            )
            Column(
                modifier = Modifier
                    .background(
                        color = LocalColors.current.backgroundAlternative,
                        shape = RectangleShape,
                    )
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Every section is separated by the same 32dp gap, including the gaps before the
                // first section and after the last.
                Spacer(modifier = Modifier.height(32.dp))
                // align overrides the column's Start alignment for the title alone, so the title
                // is centred while the other sections stay left-aligned.
                Title(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
                Spacer(modifier = Modifier.height(32.dp))
                Divider()
                Spacer(modifier = Modifier.height(32.dp))
                StepsSection()
                Spacer(modifier = Modifier.height(32.dp))
                LegalText(onUrlClick = onUrlClick)
                Spacer(modifier = Modifier.height(32.dp))
            }
        },
    )
}

/**
 * The headline is centred within its own bounds by TextAlign.Center, and the caller's modifier
 * positions those bounds.
 */
@Composable
internal fun Title(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(id = R.string.marketingPermissionsConsent_title_android),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.headlineLStrong,
    )
}

/**
 * The primary button is wired to accept and the secondary to decline by MarketingConsentScreen.
 * This composable only places them.
 */
@Composable
internal fun ActionButtons(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // The bottom bar uses the same backgroundAlternative colour as the content column, so both
    // areas share one surface colour.
    Column(
        modifier = Modifier
            .background(
                color = LocalColors.current.backgroundAlternative,
                shape = RectangleShape,
            ),
    ) {
        ColoredSpacer()
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BrightDotsButton (
                text = stringResource(R.string.marketingPermissionsConsent_primaryButton),
                onClick = onPrimaryClick,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The decline button keeps its own width and is centred by the parent column's
            // alignment.
            AccentDotsButton (
                text = stringResource(R.string.marketingPermissionsConsent_tertiaryButton),
                onClick = onSecondaryClick,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Shows a heading followed by two fixed steps, each taken from its own enumeration and description
 * string resources.
 */
@Composable
internal fun StepsSection() {
    Column (
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.marketingPermissionsConsent_steps_title_android),
            style = LocalTypography.current.titleSStrong,
        )
        Spacer(modifier = Modifier.height(4.dp))
        StepItem(
            enumeration = stringResource(id = R.string.marketingPermissionsConsent_step01_enumeration),
            description = annotatedStringResource(id = R.string.marketingPermissionsConsent_step01_description),
        )
        StepItem(
            enumeration = stringResource(id = R.string.marketingPermissionsConsent_step02_enumeration),
            description = annotatedStringResource(id = R.string.marketingPermissionsConsent_step02_description_android),
        )
    }
}

/**
 * Draws a 40dp circular badge holding the enumeration text, then a 16dp gap and the description.
 * The 12dp vertical padding on each row adds up to 24dp between two consecutive items.
 */
@Composable
private fun StepItem(
    enumeration: String,
    description: AnnotatedString,
) {
    Row(
        modifier = Modifier.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(width = 40.dp, height = 40.dp)
                .background(
                    color = LocalColors.current.accentDefaultAlternative,
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = enumeration,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.bodySStrong,
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = description,
            style = LocalTypography.current.bodySNormal,
        )
    }
}

@Composable
internal fun IconLabelRow(
    iconRes: Int,
    textRes: Int,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(id = textRes),
            style = LocalTypography.current.bodySStrong,
        )
    }
}

@Composable
internal fun LegalText(
    onUrlClick: (String) -> Unit,
) {
    // The two URL strings are inserted as format arguments in a fixed order: the
    // terms-and-conditions URL first, then the privacy-policy URL.
    val legalText = stringResourceWithArgs(
        id = R.string.marketingPermissionsConsent_legal_description_android,
        stringResource(id = R.string.common_termsAndConditions_url_android),
        stringResource(id = R.string.common_privacyPolicy_url_android),
    )

    Column {
        // When the tapped offset has no annotation, firstOrNull yields null and the tap does
        // nothing. When several annotations cover the offset, only the first one's item is passed
        // to onUrlClick.
        ClickableTextButton(
            text = legalText,
            style = LocalTypography.current.captionSNormal,
            // Opens the link annotated at the tapped position of the legal text.
            onClick = { offset ->
                legalText.getStringAnnotations(start = offset, end = offset)
                    .firstOrNull()
                    ?.let { annotation -> onUrlClick(annotation.item) }
            },
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The two notices below the legal text are plain annotated text with no click handling.
        Text(
            text = annotatedStringResource(id = R.string.marketingPermissionsConsent_legal_notice_asterisk),
            style = LocalTypography.current.captionSNormal,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = annotatedStringResource(id = R.string.common_marketingPermission_notice),
            style = LocalTypography.current.captionSNormal,
        )
    }
}

/**
 * Content uses this 4dp ColoredSpacer as the separator between the title and the steps section.
 */
@Composable
internal fun Divider() {
    ColoredSpacer(height = 4.dp)
}

/*
 * Renders the loyalty registration screen from the state exposed by LoyaltyRegistrationViewModel.
 * RegistrationScreen observes that state and hands it, with the caller's navigation and link
 * callbacks, to RegistrationContent. RegistrationContent picks one of three views: a dimmed
 * background while loading, a retry screen on a load error, or the scrollable registration page
 * once loaded. User actions flow back out as callbacks. Joining and retrying call straight into
 * the view model, and link taps and support taps go to the caller. Everything else is stateless
 * layout built from string and drawable resources.
 */
package io.jallalio.neptune.feature.loyalty.scene.registration

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.buttons.BrightDotsButton
import app.loading.ClickableTextButton
import app.loading.ColoredSpacer
import app.loading.EmptyStateCard
import app.loading.ScrollingScaffold
import app.loading.SolidBackgroundStyle
import app.loading.SolidScreenBackground
import app.loading.barWithTitle
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationViewModel.State
import app.resources.stringResourceWithArgs
import app.theme.LocalAppColors as LocalColors
import app.theme.LocalAppTypography as LocalTypography

@Composable
internal fun RegistrationScreen(
    model: LoyaltyRegistrationViewModel = viewModel(),
    onUrlClicked: (String) -> Unit,
    onCustomerSupportClicked: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    // Until the LiveData emits its first value, the initial State.Loading is used, so the first
    // frame is always the dimmed loading background.
    val state by model.state.observeAsState(State.Loading)
    // Join and retry are bound as method references on the same view model. A retry therefore
    // reruns loadConsentVersions, which is expected to push a new Loading, Loaded or LoadError
    // value through state and recompose this screen.
    RegistrationContent(
        state = state,
        onUrlClicked = onUrlClicked,
        onCustomerSupportClicked = onCustomerSupportClicked,
        onNavigateUp = onNavigateUp,
        onJoinClicked = model::joinLoyalty,
        onRetry = model::loadConsentVersions,
    )
}

@Composable
private fun RegistrationContent(
    state: State,
    onUrlClicked: (String) -> Unit,
    onCustomerSupportClicked: () -> Unit,
    onNavigateUp: () -> Unit,
    onJoinClicked: () -> Unit,
    onRetry: () -> Unit,
) {
    // Any state not matched by the three explicit branches renders nothing.
    when (state) {
        // Both the retry button and the back arrow of the error screen are wired here, so the user
        // can either reload or leave.
        State.LoadError -> ConnectionErrorScreen(onRetry = onRetry, onBack = onNavigateUp)
        is State.Loaded -> RegistrationScaffold(
            state = state,
            onUrlClicked = onUrlClicked,
            onCustomerSupportClicked = onCustomerSupportClicked,
            onNavigateUp = onNavigateUp,
            onJoinClicked = onJoinClicked,
        )
        // The loading branch shows only a dimmed solid background, with no progress indicator and
        // no content.
        State.Loading -> SolidScreenBackground(style = SolidBackgroundStyle.Dimmed)
        else -> {}
    }
}

@Composable
private fun RegistrationScaffold(
    modifier: Modifier = Modifier,
    state: State,
    onUrlClicked: (String) -> Unit,
    onCustomerSupportClicked: () -> Unit,
    onNavigateUp: () -> Unit,
    onJoinClicked: () -> Unit,
) {
    // The status-bar, navigation-bar and IME insets are added to the scaffold's modifier, so the
    // bottom register button is pushed above the on-screen keyboard and the system bars.
    ScrollingScaffold(
        modifier = modifier.statusBarsPadding().navigationBarsPadding().imePadding(),
        topBar = { elevation ->
            barWithTitle(
                title = {},
                navigationIcon = { BackButtonContent(onBack = onNavigateUp)() },
                tonalElevation = elevation,
            )
        },
        backgroundColor = LocalColors.current.background,
        bottomBar = {
            RegisterButton(
                enabled = state is State.Loaded && state.showLegalText,
                onClick = onJoinClicked,
            )
        },
        content = {
            RegistrationHeadline()
            Spacer(modifier = Modifier.height(32.dp))
            BulletPoints()
            Spacer(modifier = Modifier.height(32.dp))
            MissionsSection()
            Spacer(modifier = Modifier.height(32.dp))
            MissionsPreview()
            Spacer(modifier = Modifier.height(32.dp))
            HelpSection(onCustomerSupportClicked = onCustomerSupportClicked)
            Spacer(modifier = Modifier.height(12.dp))
            LegalText(
                onUrlClicked = onUrlClicked,
            )
            Spacer(modifier = Modifier.height(35.dp))
        },
    )
}

@Composable
private fun BulletPoints() {
    // The three bullet points are fixed and always shown in resource order 01, 02, 03, each as its
    // own padded row.
    Column {
        BulletPoint(
            titleRes = R.string.loyalty_registration_bulletPoint01_title,
            descriptionRes = R.string.loyalty_registration_bulletPoint01_description,
        )
        BulletPoint(
            titleRes = R.string.loyalty_registration_bulletPoint02_title,
            descriptionRes = R.string.loyalty_registration_bulletPoint02_description,
        )
        BulletPoint(
            titleRes = R.string.loyalty_registration_bulletPoint03_title,
            descriptionRes = R.string.loyalty_registration_bulletPoint03_description,
        )
    }
}

@Composable
private fun HelpSection(
    modifier: Modifier = Modifier,
    onCustomerSupportClicked: () -> Unit,
) {
    // The clickable modifier sits on the whole row, so tapping the illustration, the description
    // or the link-styled line all trigger onCustomerSupportClicked. The second text is only styled
    // as a link and has no click handler of its own.
    Row(
        modifier = modifier
            .padding(horizontal = 24.dp, vertical = 12.dp)
            .clickable { onCustomerSupportClicked() },
    ) {
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it and read only the texts beside it.
        Image(
            painter = painterResource(R.drawable.loyalty_support_illustration),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
        )
        Column {
            // The 16dp top spacer drops the texts below the top edge of the 80dp image, since the
            // row uses its default top alignment.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.loyalty_registration_help_description),
                style = LocalTypography.current.body,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.loyalty_registration_help_helpButton),
                style = LocalTypography.current.link,
            )
        }
    }
}

@Composable
private fun RegistrationHeadline(modifier: Modifier = Modifier) {
    // The surface background covers only this headline block, setting it apart from the screen
    // background used by the sections below it.
    Column(
        modifier = modifier.background(LocalColors.current.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            text = stringResource(R.string.loyalty_registration_headline),
            modifier = Modifier.padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.headline,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.loyalty_registration_description),
            modifier = Modifier.padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // This illustration sits at the bottom of the surface block with no trailing spacer, so
        // the block ends flush with the image.
        Image(
            painter = painterResource(R.drawable.loyalty_registration_illustration),
            contentDescription = null,
        )
    }
}

@Composable
private fun RegisterButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Column {
        // The colored spacer draws a separator at the top of the bottom bar, visually splitting
        // the fixed button from the scrolling content.
        ColoredSpacer()
        Spacer(modifier = modifier.height(12.dp))
        BrightDotsButton(
            modifier = Modifier.padding(horizontal = 24.dp),
            text = stringResource(R.string.loyalty_registration_registerButton),
            enabled = enabled,
            onClick = onClick,
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Composable
private fun MissionsSection(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title and description are start-aligned, unlike the centered headline and legal
        // text.
        Text(
            text = stringResource(R.string.loyalty_registration_missions_title),
            textAlign = TextAlign.Start,
            style = LocalTypography.current.subheadline,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.loyalty_registration_missions_description),
            textAlign = TextAlign.Start,
            style = LocalTypography.current.body,
        )
    }
}

@Composable
private fun MissionsPreview() {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = {},
    )
}

@Composable
private fun LegalText(
    modifier: Modifier = Modifier,
    onUrlClicked: (String) -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The legal string is formatted with the terms-and-conditions URL and the privacy-policy
        // URL as its two arguments. The result is queried with getStringAnnotations below, so it
        // is an AnnotatedString whose annotations carry the URLs.
        val text = stringResourceWithArgs(
            R.string.loyalty_registration_legalText_android,
            stringResource(R.string.common_termsAndConditions_url_android),
            stringResource(R.string.common_privacyPolicy_url_android),
        )
        // The click handler gets a character offset into text and queries annotations over the
        // zero-width range at that offset. A tap inside an annotated span passes that span's item
        // string to onUrlClicked, while a tap on plain text returns no annotation and does
        // nothing.
        ClickableTextButton(
            text = text,
            color = LocalColors.current.secondaryText,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.caption,
            // Opens the URL annotated at the clicked position
            onClick = { offset ->
                text.getStringAnnotations(offset, offset).firstOrNull()?.let { onUrlClicked(it.item) }
            },
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The marketing-permission notice uses the same secondary color and caption style as the
        // legal text, so the two read as one block.
        Text(
            text = stringResource(R.string.common_marketingPermission_notice),
            color = LocalColors.current.secondaryText,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.caption,
        )
    }
}

@Composable
private fun LabeledSection(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int?,
    @StringRes linkRes: Int? = null,
    content: @Composable () -> Unit,
) {
    // The section is drawn as a surface-colored card with 10dp rounded corners. The caller's
    // modifier is applied outside the background, so external padding stays outside the card.
    Box(
        modifier = modifier.background(LocalColors.current.surface, RoundedCornerShape(10.dp)),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // Caller-supplied content such as an image always renders above the title, with 24dp
            // of space before it and 12dp after.
            content()
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(titleRes),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.titleSmall,
            )
            // The description is optional. When descriptionRes is null, its spacer and text are
            // omitted, and linkRes is ignored entirely.
            if (descriptionRes != null) {
                Spacer(modifier = Modifier.height(4.dp))
                // When linkRes is given, the description text gets a semantics content description
                // built from that string resource, so accessibility services announce the link
                // string for this text. For example, titleRes plus descriptionRes plus linkRes
                // yields a title, a 4dp gap, and a description announced by its link text. Without
                // linkRes, descriptionModifier is null and the plain Modifier is used.
                val descriptionModifier = linkRes?.let {
                    val link = stringResource(it)
                    Modifier.semantics { contentDescription = link }
                }
                Text(
                    text = stringResource(descriptionRes),
                    modifier = descriptionModifier ?: Modifier,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.body,
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
private fun BulletPoint(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
) {
    // The row aligns its children to the top. The icon circle overrides this with its own vertical
    // centering, so it stays centered beside a title and description of any height.
    Row(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A 24dp checkmark is centered inside a 40dp circular background tinted from the theme
        // colors. The icon has no content description, so screen readers read only the title and
        // description.
        Box(
            modifier = Modifier
                .size(40.dp, 40.dp)
                .background(LocalColors.current.iconBackground, CircleShape)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_checkmark),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = LocalColors.current.iconTint,
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column {
            Text(
                text = stringResource(titleRes),
                style = LocalTypography.current.title,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(descriptionRes),
                style = LocalTypography.current.body,
            )
        }
    }
}

@Composable
private fun ConnectionErrorScreen(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    onBack: () -> Unit,
) {
    // The error view reuses the scrollable scaffold with its content centered both ways. The same
    // back button as the registration page appears in the top bar.
    ScrollingScaffold(
        modifier = modifier,
        topBar = { elevation ->
            barWithTitle(
                title = {},
                navigationIcon = { BackButtonContent(onBack = onBack)() },
                tonalElevation = elevation,
            )
        },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        content = {
            EmptyStateCard(
                title = stringResource(R.string.loyalty_common_error_noConnection_title),
                description = stringResource(R.string.loyalty_common_error_noConnection_description),
                buttonText = stringResource(R.string.loyalty_common_error_noConnection_retryButton),
                onClick = onRetry,
            )
        },
    )
}

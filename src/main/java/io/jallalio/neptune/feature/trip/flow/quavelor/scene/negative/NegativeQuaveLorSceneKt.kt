/*
 * Shows a list of reason categories to pick from, and switches between a shimmer placeholder, an
 * error card with retry, and the loaded list according to the LoadState passed in.
 * NegativeQuaveLorScreen picks both the vertical arrangement and the body from that state, and
 * passes CancelButton to the scaffold as its bottom bar. Loaded content renders one ReasonRow per
 * category with a localized title, then a fixed "other reasons" row. Every click goes straight to
 * a caller callback; the only state kept here is the remembered interaction sources behind the
 * ripples.
 */
@file:Suppress("DEPRECATION_ERROR")

package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.loading.LoadingButtonDefaults
import app.loading.EmptyStateCard
import app.loading.ColoredSpacer as HorizontalDivider
import dimens.toDp
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.LoadState
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.LoadState.Loaded as LoadedState
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.LoadState.Error as ErrorState
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.LoadState.Loading as LoadingState
import app.locale.LocaleUtils
import app.scene.compose.NegativeQuaveLorScaffold as NegativeStopVotingScaffold
import app.theme.LocalAppColors
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography as LocalAppTypography
import com.valentinilk.shimmer.shimmer
import io.jallalio.protos.stopnetwork.cylalio.http.v1.Category

/**
 * The state is examined by two separate `when` blocks, one for the arrangement and one for the
 * body, and again by CancelButton's `is` check, so a new LoadState case has to be handled in all
 * three places.
 */
@Composable
fun NegativeQuaveLorScreen(
    modifier: Modifier = Modifier,
    viewState: LoadState,
    onNavigateUp: () -> Unit,
    onRetryClick: () -> Unit,
    onCategoryClick: (Category) -> Unit,
    onOtherReasonsClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // The error card is centered vertically, the other states start at the top.
    val verticalArrangement = when (viewState) {
        // Loading and Error are matched as values rather than with `is`, so they are singletons;
        // Loaded is matched by type because it carries the categories.
        LoadingState -> Arrangement.Top
        ErrorState -> Arrangement.Center
        is LoadedState -> Arrangement.Top
    }

    // The bottom bar gets the same viewState, and CancelButton emits nothing unless it is Loaded,
    // so the bar is empty while loading or after an error.
    NegativeStopVotingScaffold(
        modifier = modifier,
        iconRes = R.drawable.ic_x,
        contentDescriptionRes = R.string.general_closeButton_contentDescription,
        verticalArrangement = verticalArrangement,
        bottomBar = { CancelButton(state = viewState, onCancelClick = onCancelClick) },
        onNavigateUp = onNavigateUp,
    ) {
        when (viewState) {
            LoadingState -> LoadingPlaceholder()
            ErrorState -> CategoryIndexError(onRetryClick = onRetryClick)
            is LoadedState -> CategoryIndexContent(
                state = viewState,
                onCategoryClick = onCategoryClick,
                onOtherReasonsClick = onOtherReasonsClick,
            )
        }
    }
}

/**
 * Lays out three centered texts, then the category rows in list order, then the other-reasons row;
 * with an empty category list only the other-reasons row appears under the texts.
 */
@Composable
fun CategoryIndexContent(
    modifier: Modifier = Modifier,
    state: LoadedState,
    onCategoryClick: (Category) -> Unit,
    onOtherReasonsClick: () -> Unit,
) {
    Column(modifier) {
        Text(
            text = stringResource(R.string.quaveLor_categoryIndex_header),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    end = 24.dp,
                    bottom = 12.dp,
                ),
            style = LocalAppTypography.current.captionSNormal,
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(R.string.quaveLor_categoryIndex_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    end = 24.dp,
                    bottom = 8.dp
                ),
            style = LocalAppTypography.current.titleMStrong,
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(R.string.quaveLor_categoryIndex_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    end = 24.dp,
                    bottom = 32.dp
                ),
            style = LocalAppTypography.current.captionSNormal,
            textAlign = TextAlign.Center,
        )

        // Each title is localized against the locale read from the current context; the click
        // hands back the Category object itself. Three categories give four rows in total, each
        // with its own divider.
        state.categories.forEach {
            ReasonRow(
                text = LocaleUtils.localized(it.title, LocaleUtils.currentLocale(LocalContext.current)),
                onClick = { onCategoryClick(it) },
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // This padding sits on the ReasonRow's outer Column, so the 16dp gap falls below the last
        // divider rather than inside the tappable row.
        ReasonRow(
            text = stringResource(R.string.quaveLor_categoryIndex_otherReasonItem),
            onClick = onOtherReasonsClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
        )
    }
}

/**
 * Retry only calls back to the caller; moving back to a loading state is up to whoever owns
 * viewState.
 */
@Composable
fun CategoryIndexError(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    EmptyStateCard(
        modifier = modifier,
        title = stringResource(R.string.quaveLor_categoryIndexError_title),
        description = stringResource(R.string.quaveLor_categoryIndexError_description),
        buttonText = stringResource(R.string.quaveLor_categoryIndexError_retryButton),
        onClick = onRetryClick,
    )
}

/**
 * Only the inner Row is clickable, so the divider under it takes no taps; weight(1f) gives the
 * text whatever width the chevron leaves, keeping the chevron at the end.
 */
@Composable
fun ReasonRow(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    Column(modifier) {
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(color = LocalAppColors.current.ripple),
                    role = Role.Button,
                    onClick = onClick,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = 24.dp,
                        top = 20.dp,
                        bottom = 20.dp,
                    ),
                style = LocalAppTypography.current.bodyMNormal,
            )

            // The chevron has no content description, so accessibility services read only the
            // row's text together with its Button role.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 20.dp,
                        end = 16.dp,
                        bottom = 20.dp,
                    )
                    .size(24.dp),
                tint = LocalColors.current.controlsDefault,
            )
        }

        // Drawn after every row, the last one included, so the list always ends with a divider.
        HorizontalDivider()
    }
}

/**
 * Stacks five shimmer bars at the same 24dp side inset the loaded texts use; bar heights are given
 * in sp and turned into dp with toDp so they follow text sizes rather than fixed pixels.
 */
@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only this first bar has a fixed 80dp width; the other four fill the padded width.
        Box(
            modifier = Modifier
                .width(80.dp)
                .height(12.sp.toDp())
                .shimmer(),
        )

        Spacer(modifier = Modifier.height(24.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.sp.toDp())
                .shimmer(),
        )

        Spacer(modifier = Modifier.height(12.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.sp.toDp())
                .shimmer(),
        )

        Spacer(modifier = Modifier.height(8.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(12.sp.toDp())
                .shimmer(),
        )

        Spacer(modifier = Modifier.height(8.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(12.sp.toDp())
                .shimmer(),
        )
    }
}

/**
 * Emits nothing at all for Loading or Error, so callers can always pass it as the bottom bar
 * without checking the state themselves.
 */
@Composable
fun CancelButton(
    modifier: Modifier = Modifier,
    state: LoadState,
    onCancelClick: () -> Unit,
) {
    if (state is LoadedState) {
        Column(modifier) {
            HorizontalDivider()

            // The Box gets at least the standard loading-button height; the text inside fills the
            // width, so the tappable area spans the whole bar.
            Box(
                modifier = Modifier
                    .defaultMinSize(minHeight = LoadingButtonDefaults.minHeight)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(color = LocalAppColors.current.ripple),
                        role = Role.Button,
                        onClick = onCancelClick,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.quaveLor_categoryIndex_cancelButton),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(LoadingButtonDefaults.contentPadding),
                    style = LocalAppTypography.current.bodyMStrong,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/*
 * Draws a loyalty promotion mission with Jetpack Compose. The entry screen watches the view
 * model's LiveData state, and only a Loaded state that carries a promotion produces output. The
 * promotion sits in an ExpandableCard. Its main content shows a status line, a badge illustration,
 * a title, a subtitle and a description, plus a progress bar for missions in progress. Its
 * expandable part holds terms text whose links go to the caller's URL callback. Every composable
 * here picks its strings and visuals by checking which of the InProgress, Teaser or Completed
 * variants it was given.
 */
package io.jallalio.neptune.feature.loyalty.scene.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.compose.InProgressBadge
import app.ui.compose.LockIcon
import app.ui.compose.UnlockedBadge
import androidx.compose.foundation.text.ClickableText
import app.loading.ExpandableCard
import app.datetime.formatLocalDate
import app.locale.LocaleUtils
import io.jallalio.neptune.R
import loyalty.missions.PromotionViewData
import app.resources.stringResourceWithArgs
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography

@Composable
fun LoyaltyOverviewScreen(model: LoyaltyOverviewViewModel = viewModel(), onUrlClick: (String) -> Unit) {
    // observeAsState needs a starting value, so the screen treats the state as Loading until the
    // LiveData emits. It then recomposes on each new value.
    val uiState by model.uiState.observeAsState(LoyaltyOverviewViewModel.UiState.Loading)

    PromotionSection(uiState, onUrlClick)
}

@Composable
private fun PromotionSection(uiState: LoyaltyOverviewViewModel.UiState, onUrlClick: (String) -> Unit) {

    // The as? cast turns Loading, or any other non-Loaded state, into null. A Loaded state with a
    // null promoMission also reaches the null check below, so in both cases the screen draws
    // nothing.
    val loadedState = uiState as? LoyaltyOverviewViewModel.UiState.Loaded
    val promotion = loadedState?.promoMission
    if (promotion != null) {
        // The padding calls chain, so the card gets 24dp on the left and right and 32dp below.
        PromotionDetails(
            modifier = Modifier.padding(horizontal = 24.dp).padding(bottom = 32.dp),
            promotion,
            onUrlClick
        )
    }
}

@Composable
fun PromotionCard(
    modifier: Modifier = Modifier,
    promoMission: PromotionViewData,
) {
    // Each variant gets its own badge. InProgress draws a progress badge with a gift overlay,
    // Teaser draws a lock with the gift inside, and Completed draws an unlocked badge from its
    // animation id.
    when (promoMission) {
        is PromotionViewData.InProgress ->
            Box(contentAlignment = Alignment.Center) {
                // The caller's modifier, such as the 96dp size set in PromotionDetails, goes to
                // the badge rather than the Box. The Box only wraps the badge so the gift icon can
                // be placed over it.
                InProgressBadge(modifier, promoMission.illustrationResId, promoMission.progress, promoMission.total)
                // The gift icon is pinned to the badge's bottom-end corner and inset 4dp, so it
                // overlaps the illustration instead of sitting beside it.
                GiftIcon(Modifier.align(Alignment.BottomEnd).padding(4.dp))
            }
        is PromotionViewData.Teaser -> LockIcon(modifier, promoMission.illustrationResId) { GiftIcon() }
        is PromotionViewData.Completed -> UnlockedBadge(modifier, promoMission.animationId, false)
    }
}

@Composable
internal fun GiftIcon(modifier: Modifier = Modifier) {
    // A null contentDescription marks the icon as decorative for accessibility. The modifier order
    // matters: size 32dp comes first, then the circular background fills those 32dp, then 6dp
    // padding leaves 32 − 2×6 = 20dp for the glyph.
    Icon(
        painter = painterResource(R.drawable.ic_gift),
        contentDescription = null,
        modifier = modifier
            .size(32.dp)
            .background(LocalColors.current.surfaceContrastDefault, CircleShape)
            .padding(6.dp),
        tint = LocalColors.current.contentOnContrastDefault
    )
}

@Composable
fun PromotionDetails(
    modifier: Modifier = Modifier,
    promoMission: PromotionViewData,
    onUrlClick: (String) -> Unit
) {
    ExpandableCard(
        modifier = modifier,
        collapsedDescriptionRes =
            R.string.loyalty_missionsOverview_promotion_showMore_contentDescription,
        expandedDescriptionRes =
            R.string.loyalty_missionsOverview_promotion_showLess_contentDescription,
        expandableContent = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Every variant passes the conditions URL as its first argument. InProgress and
                // Teaser then add the ride total and the end date, taken at the start of that day
                // and formatted in the device's current locale. Completed adds the help URL
                // instead, so its template has different placeholders.
                val termsText = when (promoMission) {
                    is PromotionViewData.InProgress -> stringResourceWithArgs(
                        id = R.string.loyalty_missionsOverview_promotion_inProgress_terms_android,
                        stringResource(R.string.loyalty_missionsOverview_promotion_conditions_url_android),
                        promoMission.total,
                        promoMission.endDate.atStartOfDay().formatLocalDate(LocaleUtils.currentLocale(LocalContext.current)),
                    )
                    is PromotionViewData.Teaser -> stringResourceWithArgs(
                        id = R.string.loyalty_missionsOverview_promotion_teaser_terms_android,
                        stringResource(R.string.loyalty_missionsOverview_promotion_conditions_url_android),
                        promoMission.total,
                        promoMission.endDate.atStartOfDay().formatLocalDate(LocaleUtils.currentLocale(LocalContext.current)),
                    )
                    is PromotionViewData.Completed ->
                        stringResourceWithArgs(
                            id =
                                R.string.loyalty_missionsOverview_promotion_completed_terms_android,
                            stringResource(R.string.loyalty_missionsOverview_promotion_conditions_url_android),
                            stringResource(R.string.loyalty_missionsOverview_promotion_help_url_android)
                        )
                }

                ClickableText(
                    text = termsText,
                    style = LocalTypography.current.bodySNormal,
                    onClick = remember(termsText, onUrlClick) {
                        LinkClickHandler(termsText, onLinkSelected = onUrlClick)
                    }
                )
            }
        },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).padding(top = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // In a centred column, this child alone is aligned to the end edge, which places
                // the status line at the top corner of the card.
                PromotionStatus(Modifier.align(Alignment.End), promoMission)
                Spacer(Modifier.height(24.dp))
                PromotionCard(
                    modifier = Modifier.size(96.dp).semantics { },
                    promoMission,
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(promoMission.titleRes),
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.headlineSStrong
                )
                Spacer(Modifier.height(8.dp))

                // The subtitle uses different arguments per variant. InProgress formats ridesLeft,
                // Teaser formats the total and the locale-formatted end date, and Completed uses a
                // fixed string with no arguments.
                Text(
                    text = when (promoMission) {
                        is PromotionViewData.InProgress -> stringResource(
                            id = R.string.loyalty_missionsOverview_promotion_inProgress_subtitle,
                            promoMission.ridesLeft
                        )
                        is PromotionViewData.Teaser -> stringResource(
                            id = R.string.loyalty_missionsOverview_promotion_teaser_subtitle,
                            promoMission.total,
                            promoMission.endDate.atStartOfDay().formatLocalDate(
                                LocaleUtils.currentLocale(LocalContext.current)
                            )
                        )
                        is PromotionViewData.Completed ->
                            stringResource(R.string.loyalty_missionsOverview_promotion_completed_subtitle_android)
                    },
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.bodySStrong
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(promoMission.descriptionRes),
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.bodySNormal
                )

                // Only InProgress carries progress values, so the bar and the 12dp gap above it
                // exist for that variant alone.
                if (promoMission is PromotionViewData.InProgress) {
                    Spacer(Modifier.height(12.dp))
                    // Converting to Float before dividing keeps the fraction. For example,
                    // progress 3 of total 10 gives 0.3f, which fills 30% of the bar, while integer
                    // division would give 0.
                    val percentage = promoMission.progress.toFloat() / promoMission.total
                    // The modifiers apply in order: the bar is 2dp tall, sits 20dp in from each
                    // side and stretches across the rest of the width.
                    LinearProgressIndicator(
                        progress = percentage, modifier = Modifier.height(2.dp).padding(horizontal = 20.dp).fillMaxWidth(),
                        color = LocalColors.current.contentDefault,
                        // The colour scheme names no track colour; the reduced accessory colour is a guess.
                        trackColor = LocalColors.current.accessoryReduced
                    )
                }
            }
        }
    )
}

@Composable
internal fun PromotionStatus(modifier: Modifier = Modifier, promoMission: PromotionViewData) {
    // Teaser shows a pill-shaped chip, InProgress shows the days-remaining text, and Completed
    // shows nothing, so the status row is empty for finished missions.
    when (promoMission) {
        is PromotionViewData.Teaser ->
            Text(
                text = stringResource(R.string.loyalty_missionsOverview_promotion_teaser_chip_android),
                modifier = modifier.background(LocalColors.current.accentDefault, RoundedCornerShape(CornerSize(100)))
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                color = LocalColors.current.contentOnAccentDefault,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.captionSStrong
            )
        is PromotionViewData.InProgress ->
            Text(
                text = stringResource(promoMission.daysRemainingRes, promoMission.daysRemaining),
                modifier = modifier,
                style = LocalTypography.current.bodySStrong
            )
        is PromotionViewData.Completed -> {}
    }
}

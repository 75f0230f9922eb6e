/*
 * Shows a list of topic items from PusherDalvoVioViewModel with a header holding a block checkbox
 * and a republish label, plus a sort button in the top bar. PusherDalvoVioScreen reads the view
 * model's state and passes it to DalvoVioContent. It also hands the model's methods down as
 * callbacks, so every click goes back to the view model. One-off effects come back through
 * effectState and become a share chooser, a clipboard copy with a success popup, or an alert
 * popup. Each row keeps its own expand/collapse flag, which the view model never sees.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.dalvovio

import android.content.Intent
import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.animation.getActivity
import app.animation.observeValueInCompose
import app.lifecycle.compose.collectAsStateWhenStarted
import app.util.android.PopupHelper
import app.settings.ui.ClickableLabel
import app.ui.CheckboxRow
import app.ui.ScaffoldWithTitle
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import app.sort.SortDirection
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.PusherDalvoVioViewModel.DalvoVioItemState
import io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.PusherDalvoVioViewModel.ViewEffect
import io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.PusherDalvoVioViewModel.ViewState
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Renders one item as a clickable block: a bold title and subtitle, and optionally a body text
 * that can be collapsed to four lines or expanded with an arrow toggle. A tap on the arrow only
 * flips the local flag, while a tap or long press anywhere else goes to onClick or onLongClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun TopicTitleRow(
    @StringRes titleResId: Int,
    subtitle: String?,
    content: String?,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Held with remember rather than a saveable state, so the flag lives only while this row stays
    // in composition and starts collapsed again after that.
    var expanded by remember {
        mutableStateOf(false)
    }

    // The click handler comes before padding, so the padded area is also clickable.
    // animateContentSize animates the height change when maxLines below switches between 4 and
    // unlimited.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .animateContentSize()
            .padding(8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = stringResource(id = titleResId),
                    modifier = Modifier.fillMaxWidth(),
                    style = LocalTypography.current.titleMStrong
                )
                // A null subtitle still renders as an empty Text, so the spacing between title and
                // subtitle stays the same.
                Text(
                    text = subtitle ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    style = LocalTypography.current.titleMStrong
                )
            }

            // Toggle only shown when there is content to expand
            if (content != null) {
                // Reuses the sort arrow as an expand indicator. Collapsed (expanded = false) shows
                // the down arrow, and expanded shows the up arrow.
                SortArrowButton(
                    modifier = Modifier
                        .height(50.dp)
                        .aspectRatio(1f),
                    ascending = expanded,
                    onClick = { expanded = !expanded }
                )
            }
        }

        if (content != null) {
            // With expanded false, a 10-line body shows only its first 4 lines. After one toggle
            // it shows all 10.
            Text(
                text = content,
                modifier = Modifier.padding(vertical = 8.dp),
                maxLines = if (expanded) Int.MAX_VALUE else 4,
                style = LocalTypography.current.captionSNormal
            )
        }
    }
}

/**
 * Chooses between the up and down arrow drawables from ascending and draws the icon at a fixed
 * 24dp inside the caller-sized button. contentDescription is null, so the button has no spoken
 * label.
 */
@Composable
private fun SortArrowButton(
    modifier: Modifier = Modifier,
    ascending: Boolean,
    onClick: () -> Unit
) {
    val sortIconRes = if (ascending) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down

    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(
            painter = painterResource(sortIconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp, 24.dp),
            tint = LocalColors.current.actionSecondaryDefault
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DalvoVioContent(
    state: ViewState,
    onBlockTopicCheckedChange: (Boolean) -> Unit,
    onRepublishClick: () -> Unit,
    onSortClick: () -> Unit,
    onItemClick: (DalvoVioItemState) -> Unit,
    onItemLongClick: (DalvoVioItemState) -> Unit,
    onNavigateUp: () -> Unit
) {
    // This when is an expression with no else branch, so a new SortDirection subtype will not
    // compile until it gets an icon here.
    val sortIconRes = when (state.sortMode) {
        is SortDirection.Descending -> R.drawable.ic_sort_descending
        is SortDirection.Ascending -> R.drawable.ic_sort_ascending
    }

    ScaffoldWithTitle(
        title = state.title,
        actions = {
            IconButton(onClick = onSortClick) {
                Icon(
                    painter = painterResource(sortIconRes),
                    contentDescription = null
                )
            }
        },
        onNavigateUp = onNavigateUp
    ) {
        // The first lazy item is a fixed header, so the topic rows start at the second position of
        // the list.
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .windowInsetsPadding(ScaffoldDefaults.contentWindowInsets)
            ) {
                // The checkbox only displays state.isBlocked. Toggling it reports the new value to
                // the callback, and the box changes once the view model emits a ViewState with the
                // updated flag.
                CheckboxRow(
                    title = stringResource(R.string.pusherDalvoVio_blockData),
                    checked = state.isBlocked,
                    enabled = true,
                    onCheckedChange = onBlockTopicCheckedChange
                )

                ClickableLabel(
                    text = stringResource(R.string.pusherDalvoVio_republish),
                    onClick = onRepublishClick
                )
            }
        }
        // Keys must be unique within state.items or the lazy list throws. The key also keeps
        // each row's expanded flag with its item when a sort change reorders the list.
        itemsIndexed(items = state.items, key = TopicItemKeyFormatter) { _, item ->
            TopicTitleRow(
                titleResId = item.titleResId,
                subtitle = item.timestamp,
                content = item.data,
                onClick = { onItemClick(item) },
                onLongClick = { onItemLongClick(item) }
            )
        }
    }
}

/**
 * The view model defaults to the Hilt-provided instance, so callers only need to supply
 * navigation. Tests or previews can pass their own model.
 */
@Composable
internal fun PusherDalvoVioScreen(
    model: PusherDalvoVioViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    // state.value is read when building DalvoVioContent below, so each new ViewState recomposes
    // the content with the new items, sort mode and blocked flag.
    val state = model.viewState.collectAsStateWhenStarted()
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current

    // Each effect is handled in the current context. Every branch needs an activity from
    // getActivity, and when none is found that branch does nothing except the clipboard write.
    model.effectState.observeValueInCompose { effect ->
        when (effect) {
            is ViewEffect.ShareData -> context.getActivity()?.let { activity ->
                val sendIntent = Intent().apply {
                    // Builds a plain-text send intent carrying the item data. The chooser below
                    // lets the user pick the receiving app.
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, effect.data)
                }

                activity.startActivity(
                    Intent.createChooser(
                        sendIntent,
                        context.getString(R.string.pusherDalvoVio_share_intent_title)
                    )
                )
            }

            is ViewEffect.CopyDataToClipboard -> {
                // The text is copied before the activity lookup, so the copy still happens when no
                // activity is available to show the success popup.
                clipboardManager.setText(AnnotatedString(effect.data))
                context.getActivity()?.let { activity ->
                    with(PopupHelper) {
                        activity.showSuccessPopup(R.string.pusherDalvoVio_clipboard_success)
                    }
                }
            }

            is ViewEffect.ShowNoDataToShareOrCopy ->
                context.getActivity()?.let { activity ->
                    with(PopupHelper) {
                        (activity as? FragmentActivity)?.showAlertPopup(context.getString(R.string.pusherDalvoVio_noDataToShareOrCopy))
                    }
                }

            is ViewEffect.ShowRepublishNotAllowed ->
                context.getActivity()?.let { activity ->
                    with(PopupHelper) {
                        (activity as? FragmentActivity)?.showAlertPopup(context.getString(R.string.pusherDalvoVio_republishNotAllowed))
                    }
                }
        }
    }

    // Method references pass the view model's handlers straight through. Item clicks and long
    // clicks receive the DalvoVioItemState of the tapped row.
    DalvoVioContent(
        state = state.value,
        onBlockTopicCheckedChange = model::onBlockTopicCheckedChange,
        onRepublishClick = model::onRepublishMessageButtonClick,
        onSortClick = model::onSortClick,
        onItemClick = model::onItemClick,
        onItemLongClick = model::onItemLongClick,
        onNavigateUp = onNavigateUp
    )
}

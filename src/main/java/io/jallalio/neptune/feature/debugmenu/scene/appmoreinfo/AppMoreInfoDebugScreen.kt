/*
 * Lists app and device diagnostics from AppMoreInfoDebugViewModel and lets the user copy or share
 * all of them as text. The wrapper collects the view state and observes viewAction. It turns Copy
 * into a clipboard write plus a success popup, and Share into a plain-text chooser. The stateless
 * screen draws a copy/share link above the rows, and the tapped link's annotation goes back to the
 * view model as the action string.
 */
package io.jallalio.neptune.feature.debugmenu.scene.appmoreinfo

import android.content.Intent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.itemsIndexed
import app.debug.appmoreinfo.AppMoreInfoItemContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.animation.getActivity
import app.animation.observeValueInCompose
import app.ui.ScaffoldWithTitleRes
import io.jallalio.neptune.R
import kotlinx.coroutines.flow.asStateFlow
import app.util.android.PopupHelper.showSuccessPopup
import app.loading.ClickableTextButton
import app.resources.stringResourceWithArgs
import app.theme.MaterialTheme.LocalTypography

/**
 * The copy/share link is the first lazy item, followed by one row per item keyed by titleResId, so
 * each titleResId must be unique or the lazy list rejects the duplicate key.
 */
@Composable
private fun AppMoreInfoDebugScreen(
    state: AppMoreInfoDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onAction: (action: String) -> Unit,
) {
    ScaffoldWithTitleRes(
        titleRes = R.string.appMoreInfo_title,
        onNavigateUp = onNavigateUp,
    ) {
        item {
            CopyOrShareAllButton(onAction = onAction)
        }
        itemsIndexed(
            items = state.items,
            key = { _, item -> item.titleResId },
        ) { index, _ ->
            AppMoreInfoItemContent(state.items)(this, index)
        }
    }
}

@Composable
internal fun AppMoreInfoDebugScreenWithViewModel(
    model: AppMoreInfoDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // Collects a read-only view of viewState while the lifecycle is at least started, so the list
    // recomposes after each updateItem.
    val state by model.viewState.asStateFlow().collectAsStateWithLifecycle()
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current

    // Resolved during composition so the Share branch below can use it as the chooser title.
    val shareAllTitle = stringResource(id = R.string.appMoreInfo_shareAll_title)

    model.viewAction.asStateFlow().observeValueInCompose { viewAction ->
        when (viewAction) {
            is AppMoreInfoDebugViewModel.ViewAction.Copy -> {
                clipboard.setText(AnnotatedString(viewAction.content))
                // The clipboard is written even when no activity is found; only the success popup
                // is skipped then.
                context.getActivity()?.showSuccessPopup(
                    title = R.string.appMoreInfo_copyAll_title,
                    description = R.string.appMoreInfo_copyAll_description,
                )
            }
            is AppMoreInfoDebugViewModel.ViewAction.Share -> {
                // A plain-text SEND intent wrapped in a chooser, so the user picks the target app
                // each time.
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, viewAction.content)
                }
                context.startActivity(
                    Intent.createChooser(shareIntent, shareAllTitle),
                )
            }
        }
    }

    AppMoreInfoDebugScreen(
        state = state,
        onNavigateUp = onNavigateUp,
        onAction = model::onCopyOrShareAllLinkClicked,
    )
}

@Composable
internal fun CopyOrShareAllButton(
    onAction: (label: String) -> Unit,
) {
    // The copy and share arguments are the annotation values read on click; they must stay equal
    // to the strings onCopyOrShareAllLinkClicked matches.
    val label = stringResourceWithArgs(
        R.string.appMoreInfo_copyOrShare,
        "copy",
        "share",
    )

    ClickableTextButton(
        text = label,
        style = LocalTypography.current.bodySStrong,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 20.dp, vertical = 20.dp),
        textAlign = TextAlign.Center,
        onClick = remember(label, onAction) {
            // Forwards the annotation under the clicked offset ("copy" or "share") as the action.
            { offset: Int ->
                label.getStringAnnotations(start = offset, end = offset)
                    .firstOrNull()
                    ?.let { annotation -> onAction(annotation.item) }
            }
        },
    )
}

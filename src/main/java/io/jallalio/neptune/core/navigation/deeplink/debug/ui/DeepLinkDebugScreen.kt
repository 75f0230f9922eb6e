/*
 * Shows a debug screen with one label that asks the view model to open a deep-link test page, and
 * turns the view model's actions into a browser intent. A click goes to
 * model::onOpenDeepLinkTestPageButtonClicked, which publishes an Event on viewActionFlow. The
 * observer here then starts an ACTION_VIEW activity with the event's URL. The private scaffold
 * only passes callbacks along.
 */
package io.jallalio.neptune.core.navigation.deeplink.debug.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import io.jallalio.neptune.R
import kotlinx.coroutines.flow.asStateFlow
import app.settings.ui.ClickableLabel
import logging.Logger
import app.animation.observeValueInCompose
import app.ui.TopBarWithTitleRes

@Composable
internal fun DeepLinkDebugScreen(
    model: DeepLinkDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // Read during composition, because LocalContext is only reachable there; the observer lambda
    // captures it for the later startActivity.
    val context = LocalContext.current
    model.viewActionFlow.asStateFlow().observeValueInCompose { viewAction: DeepLinkDebugViewModel.ViewAction ->
        when (viewAction) {
            is DeepLinkDebugViewModel.ViewAction.OpenDeepLinkTestPage -> {
                try {
                    // If no installed app can handle the URL, startActivity throws
                    // ActivityNotFoundException.
                    context.startActivity(Intent(ACTION_VIEW, Uri.parse(viewAction.url)))
                } catch (activityNotFound: ActivityNotFoundException) {
                    // The failure is logged and swallowed, so a device without a matching app does
                    // not crash the screen.
                    Logger.e(activityNotFound, message = "Could not open URL ${viewAction.url}.")
                }
            }
        }
    }

    DeepLinkDebugScaffold(
        onOpenDeepLinkTestPageButtonClicked = model::onOpenDeepLinkTestPageButtonClicked,
        onNavigateUp = onNavigateUp,
    )
}

@Composable
private fun DeepLinkDebugScaffold(
    onOpenDeepLinkTestPageButtonClicked: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    TopBarWithTitleRes(
        titleRes = R.string.deepLinkDebugPlugin_name,
        onNavigateUp = onNavigateUp,
    ) {
        ClickableLabel(
            text = stringResource(id = R.string.deepLinkDebug_openDeepLinkTestPage),
            onClick = onOpenDeepLinkTestPageButtonClicked,
        )
    }
}

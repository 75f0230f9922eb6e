/*
 * Renders a debug screen for service-area settings and lets the user share the downloaded
 * service-area data. ServiceAreaDebugContent is stateless: it draws the ViewState it receives and
 * reports user input only through its callbacks. ServiceAreaDebugScreen connects that content to
 * ServiceAreaDebugViewModel. It reads viewState with lifecycle awareness and handles events from
 * eventState. It turns each callback into either a flag write through model.configDebugClient or a
 * download through model.samClient.
 */
package io.jallalio.neptune.shared.service.area.debug.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chips.TextSpec
import app.chips.ValueHolder
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.servicearea2.ServiceAreasState
import app.servicearea2.ServiceAreaFlags
import io.jallalio.neptune.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util.android.PopupHelper.showErrorPopup
import app.money.clearAndAdd
import servicearea.debug.ui.PreCacheResultConsumer
import servicearea.debug.ui.RefreshDebugConsumer
import app.settings.ui.ClickableLabel
import app.settings.ui.SelectableEnumChip
import app.animation.getActivity
import app.animation.observeValueInCompose
import app.animation.toArrayList

/**
 * Keeps no state of its own, so every control shows exactly what viewState holds and changes
 * nothing until the caller acts on a callback.
 */
@Composable
fun ServiceAreaDebugContent(
    viewState: ServiceAreaDebugViewModel.ViewState,
    onForcedGetServiceAreasStateChange: (ServiceAreasState) -> Unit,
    onIgnoreCacheToggleStateChange: (Boolean) -> Unit,
    onAllowAccessToInactiveServiceAreasToggleStateChange: (Boolean) -> Unit,
    onDisplayLooseBoundingBoxesToggleStateChange: (Boolean) -> Unit,
    onDownloadSamData: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    TopBarWithTitleRes(
        titleRes = R.string.serviceAreaDebugPlugin_name,
        onNavigateUp = onNavigateUp,
        content = {
            SelectableEnumChip(
                label = stringResource(R.string.serviceAreaDebug_forcedGetServiceAreasState_label),
                enabled = TextSpec.FixedText(stringResource(R.string.serviceAreaDebug_forcedGetServiceAreasState_subLabel)),
                currentValue = ValueHolder.LocalValue(viewState.forcedGetServiceAreasStateValue),
                chipLabelProvider = ForcedGetServiceAreasStateLabel,
                onCurrentValueChange = remember(onForcedGetServiceAreasStateChange) {
                    // Keying remember on the callback reuses the same adapter across
                    // recompositions and builds a new one only when a different callback arrives,
                    // so the chip is not handed a fresh lambda each time.
                    StateSelectionAdapter(onForcedGetServiceAreasStateChange)
                },
            )
            CheckboxRow(
                title = stringResource(R.string.serviceAreaDebug_ignoreCache_label),
                secondaryText = stringResource(R.string.serviceAreaDebug_ignoreCache_subLabel),
                checked = viewState.ignoreCacheValue,
                onCheckedChange = onIgnoreCacheToggleStateChange,
            )
            CheckboxRow(
                title = stringResource(R.string.serviceAreaDebug_inactiveServiceAreas_enabled),
                checked = viewState.inactiveServiceAreasEnabledValue,
                onCheckedChange = onAllowAccessToInactiveServiceAreasToggleStateChange,
            )
            CheckboxRow(
                title = stringResource(R.string.serviceAreaDebug_displayLooseBoundingBoxes_enabled),
                checked = viewState.displayLooseBoundingBoxesEnabledValue,
                onCheckedChange = onDisplayLooseBoundingBoxesToggleStateChange,
            )
            ClickableLabel(
                text = stringResource(R.string.serviceAreaDebug_downloadSamData),
                enabled = viewState.downloadSamDataButton.isEnabled,
                selected = viewState.downloadSamDataButton.isLoading,
                onClick = onDownloadSamData,
            )
        },
    )
}

/**
 * The default argument takes the view model from Hilt, scoped to the current navigation
 * destination; tests or previews can pass their own.
 */
@Composable
fun ServiceAreaDebugScreen(
    model: ServiceAreaDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // state is collected while the screen is in the background.
    val viewState = model.viewState.collectAsStateWithLifecycle()
    // Read during composition because the event handler below needs a Context for string lookups
    // and for starting activities.
    val context = LocalContext.current

    // Handles the two SamDataEvent kinds: a share request opens a send chooser, and a download
    // failure shows an error popup.
    model.eventState.observeValueInCompose { action ->
        when (action) {
            is ServiceAreaDebugViewModel.SamDataEvent.ShareSamData -> {
                // The environment string and the date fill the format arguments of the subject
                // string resource.
                val subject = context.getString(
                    R.string.serviceAreaDebug_email_subject,
                    action.systemEnvironmentString,
                    action.dateString,
                )
                // These literal file names only go into the body text; the attached files come
                // from samFileUris, not from these names.
                val text = context.getString(
                    R.string.serviceAreaDebug_email_text,
                    "service_area_pre_cached_result.bin",
                    "service_area_pre_cached_result_readable.txt",
                )
                // putParcelableArrayListExtra accepts only an ArrayList, so the URI collection is
                // converted first.
                val fileUris = action.samFileUris.toArrayList()
                val chooserTitle: String = context.getString(R.string.serviceAreaDebug_chooser_title)
                // ACTION_SEND_MULTIPLE is the action that carries several attachments as a list of
                // URIs in EXTRA_STREAM.
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, text)
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
                }
                // createChooser makes the system always show a picker titled chooserTitle instead
                // of opening a default app.
                context.startActivity(Intent.createChooser(intent, chooserTitle))
            }
            is ServiceAreaDebugViewModel.SamDataEvent.ShowSamDataDownloadError -> {
                // The popup appears only when the context resolves to an activity; if getActivity
                // returns null, the error event shows nothing.
                context.getActivity()?.let { activity ->
                    activity.showErrorPopup(
                        title = R.string.serviceAreaDebug_samDataDownloadError_title,
                    )
                }
            }
        }
    }

    // Reading viewState.value here makes this call recompose when the state changes. The download
    // fetches service-area data on the io scheduler and delivers results on the main thread.
    // RefreshDebugConsumer runs when the subscription starts, PreCacheResultConsumer gets the
    // result, and handleLoadError gets any error. The subscription is passed to clearAndAdd with
    // model.disposables.
    ServiceAreaDebugContent(
        viewState.value,
        onForcedGetServiceAreasStateChange = { value ->
            model.configDebugClient.put(
                key = ServiceAreaFlags.forcedGetServiceAreasStateFlag,
                value = value,
            )
        },
        onIgnoreCacheToggleStateChange = { value ->
            model.configDebugClient.put(
                key = ServiceAreaFlags.ignoreCacheFlag,
                value = value,
            )
            // Ignoring the cache resets any forced state.
            if (value) {
                // This runs only when the toggle is switched on, and after ignoreCacheFlag is
                // written. Switching it off leaves the forced state as it is.
                model.configDebugClient.put(
                    key = ServiceAreaFlags.forcedGetServiceAreasStateFlag,
                    value = ServiceAreasState.None,
                )
            }
        },
        onAllowAccessToInactiveServiceAreasToggleStateChange = { value ->
            model.configDebugClient.put(
                key = ServiceAreaFlags.inactiveServiceAreasEnabledFlag,
                value = value,
            )
        },
        onDisplayLooseBoundingBoxesToggleStateChange = { value ->
            model.configDebugClient.put(
                key = ServiceAreaFlags.displayLooseBoundingBoxesEnabledFlag,
                value = value,
            )
        },
        onDownloadSamData = {
            model.samClient.getServiceAreaData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(RefreshDebugConsumer(model))
                .subscribe(
                    PreCacheResultConsumer(model),
                    Consumer { error ->
                        model.handleLoadError(error)
                    },
                )
                .clearAndAdd(model.disposables)
        },
        onNavigateUp = onNavigateUp,
    )
}

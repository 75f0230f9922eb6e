/*
 * DebugMenuScene collects the view model's view state and its pending restart, runs the restart
 * effect, and passes the state and callbacks on to DebugMenuContent, which never sees the view
 * model itself. DebugMenuContent builds a lazy list in this order: an optional restart row, a
 * search field, the favourites while no search is entered, every plugin, and two app-info rows. A
 * confirm dialog for the reset action is kept in local state. Headings and rows come from the
 * debugmenu package's content helpers, whose returned composables are invoked right away.
 * DebugActionRow is the row that PluginRow and RestartRequiredSection build on.
 */
package io.jallalio.neptune.feature.debugmenu.scene.debugmenu

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.animation.restartApp
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import debugmenu.actionRowContent
import debugmenu.dismissDialog
import debugmenu.hideDialog
import debugmenu.restartRequiredSectionContent
import debugmenu.sectionTitleContent
import debugmenu.showDialog
import io.jallalio.neptune.R
import navigation.SceneDestination

/**
 * The debug menu's start scene: the view model's state and effects, and the plugin rows that open
 * each plugin's scene.
 */
@Composable
fun DebugMenuScene(
    onNavigateToAppMoreInfo: () -> Unit,
    onPluginClick: (SceneDestination) -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateUp: () -> Unit,
    viewModel: DebugMenuViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // updates arrive while the screen is in the background.
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    val pendingRestart by viewModel.pendingRestart.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // This runs during composition, on every recomposition where pendingRestart is non-null.
    // consume on the pending value decides whether context.restartApp() runs.
    pendingRestart?.consume { context.restartApp() }
    // The arguments are positional, so their order must match DebugMenuContent's parameters; note
    // that onNavigateUp comes before onNavigateBack. The app version click is an empty lambda
    // here, and clearing the search is just a query change to the empty string.
    DebugMenuContent(
        state,
        onNavigateUp,
        onNavigateBack,
        viewModel::onResetConfirmed,
        viewModel::onRestartClick,
        { item: DebugMenuViewModel.ViewState.SectionItem -> onPluginClick(item.plugin) },
        viewModel::onAddFavourite,
        viewModel::onRemoveFavourite,
        onNavigateToAppMoreInfo,
        {},
        viewModel::onSearchQueryChange,
        { viewModel.onSearchQueryChange("") },
    )
}

/**
 * The menu from a state and callbacks only: restart hint, search, favourites, all plugins, app
 * info. A long click on a plugin adds it to the favourites or removes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugMenuContent(
    state: DebugMenuViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onNavigateBack: () -> Unit,
    onResetConfirmed: () -> Unit,
    onRestartClick: () -> Unit,
    onPluginClick: (DebugMenuViewModel.ViewState.SectionItem) -> Unit,
    onAddFavourite: (DebugMenuViewModel.ViewState.SectionItem) -> Unit,
    onRemoveFavourite: (DebugMenuViewModel.ViewState.SectionItem) -> Unit,
    onAppMoreInfoClick: () -> Unit,
    onAppVersionClick: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onClearSearch: () -> Unit,
) {
    // The system back press goes to onNavigateBack, while the toolbar arrow calls onNavigateUp, so
    // the two paths can lead to different places.
    BackHandler(onBack = onNavigateBack)
    // The dialog flag uses remember, not rememberSaveable. It survives recompositions but not
    // recreation of the activity, so after a configuration change the dialog is closed.
    val resetDialogShown = remember { mutableStateOf(false) }
    if (resetDialogShown.value) {
        // Only the confirm button passes onResetConfirmed, through dismissDialog together with the
        // flag. A tap outside the dialog and the Cancel button both go through hideDialog with the
        // flag alone, so neither can reach the reset.
        AlertDialog(
            onDismissRequest = hideDialog(resetDialogShown),
            title = { Text(stringResource(R.string.debugMenu_resetDialog_title)) },
            text = { Text(stringResource(R.string.debugMenu_resetDialog_message)) },
            confirmButton = {
                TextButton(onClick = dismissDialog(onResetConfirmed, resetDialogShown)) {
                    Text(stringResource(R.string.debugMenu_toolbar_action_reset))
                }
            },
            dismissButton = {
                TextButton(onClick = hideDialog(resetDialogShown)) {
                    // Uses the platform's own localised Cancel label.
                    Text(stringResource(android.R.string.cancel))
                }
            },
        )
    }
    // The inner padding the scaffold supplies is applied to the list below, so the first item is
    // not hidden under the top app bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.debugMenu_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateUp) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.debugMenu_navigateUp))
                    }
                },
                actions = {
                    TextButton(onClick = showDialog(resetDialogShown), content = DebugMenuComposables.resetActionContent)
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // The restart row comes first, and only while the state says a restart is required.
            if (state.isRestartRequired) {
                // The helper returns a composable, which the trailing () invokes at once. The
                // other section titles and rows below use the same pattern.
                item { restartRequiredSectionContent(onRestartClick)() }
            }
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the field whatever width of the row the clear button leaves
                    // free.
                    OutlinedTextField(
                        value = state.searchQuery,
                        onValueChange = onSearchQueryChange,
                        label = { Text(stringResource(R.string.debugMenu_search)) },
                        singleLine = true,
                        modifier = Modifier.weight(1f).padding(horizontal = 16.dp, vertical = 8.dp),
                    )
                    // The clear button exists only while there is a query, so an empty field shows
                    // no button.
                    if (state.searchQuery.isNotEmpty()) {
                        TextButton(onClick = onClearSearch) { Text(stringResource(R.string.debugMenu_search_clear)) }
                    }
                }
            }
            // While a query is entered, the favourites section is left out entirely and only the
            // plugin section follows the search field.
            if (state.favourites.isNotEmpty() && state.searchQuery.isEmpty()) {
                item { sectionTitleContent(Modifier, stringResource(R.string.debugMenu_section_favourites))() }
                // Keys must be unique within one LazyColumn. A favourite also appears in the
                // plugin list under its bare className, so the prefix keeps the two keys apart:
                // "favourite:" + className here against className below.
                items(state.favourites, key = { "favourite:" + it.plugin.className }) { item ->
                    PluginRow(item, onPluginClick, onAddFavourite, onRemoveFavourite)
                }
            }
            item { sectionTitleContent(Modifier, stringResource(R.string.debugMenu_section_plugins))() }
            // Rows are keyed by className, so two plugins that share a class name would collide.
            items(state.items, key = { it.plugin.className }) { item ->
                PluginRow(item, onPluginClick, onAddFavourite, onRemoveFavourite)
            }
            item { sectionTitleContent(Modifier, stringResource(R.string.debugMenu_section_appInfo))() }
            // Version row: enabled, with no icon (0) and no trailing value. Its long click does
            // nothing.
            item {
                actionRowContent(
                    Modifier, stringResource(R.string.appInfo_appVersion_subtitle), state.appVersion,
                    true, 0, "", onAppVersionClick, {},
                )()
            }
            item {
                actionRowContent(
                    Modifier, stringResource(R.string.appInfo_moreInfo_title),
                    stringResource(R.string.appInfo_moreInfo_subTitle), true, 0, "", onAppMoreInfoClick, {},
                )()
            }
        }
    }
}

/**
 * A plain click opens the plugin. The long click flips the favourite state: a favourite goes to
 * onRemoveFavourite and any other plugin to onAddFavourite. The star icon shows the current state,
 * and a null name or symbol is passed as an empty string.
 */
@Composable
private fun PluginRow(
    item: DebugMenuViewModel.ViewState.SectionItem,
    onPluginClick: (DebugMenuViewModel.ViewState.SectionItem) -> Unit,
    onAddFavourite: (DebugMenuViewModel.ViewState.SectionItem) -> Unit,
    onRemoveFavourite: (DebugMenuViewModel.ViewState.SectionItem) -> Unit,
) {
    actionRowContent(
        Modifier,
        item.itemName.orEmpty(),
        item.owners,
        true,
        if (item.isFavourite) android.R.drawable.star_on else android.R.drawable.star_off,
        item.symbol.orEmpty(),
        { onPluginClick(item) },
        { if (item.isFavourite) onRemoveFavourite(item) else onAddFavourite(item) },
    )()
}

/** A section's heading in the menu list. */
@Composable
fun DebugSectionTitle(modifier: Modifier, title: String) {
    // The extra top padding (24dp against 8dp below) separates each section from the rows above
    // it.
    Text(
        text = title,
        style = LocalTypography.current.titleSStrong,
        color = LocalColors.current.contentDefault,
        modifier = modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp),
    )
}

/**
 * One row of the menu: an optional icon ([iconRes] 0 for none), title and subtitle, and a short
 * value at its end. Disabled rows take no clicks.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DebugActionRow(
    modifier: Modifier,
    title: String,
    subtitle: String,
    enabled: Boolean,
    iconRes: Int,
    value: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // With enabled false, combinedClickable ignores both the click and the long click. padding
    // comes after the clickable, so the touch area and the ripple cover the padded edges of the
    // row too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(enabled = enabled, onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 0 never names a valid resource, so it marks "no icon"; passing it to painterResource
        // would fail. The spacer is added only together with an icon.
        if (iconRes != 0) {
            Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(16.dp))
        }
        // weight(1f) makes the text column take the space left over, which pushes the value to the
        // row's end.
        Column(Modifier.weight(1f)) {
            Text(title, style = LocalTypography.current.bodyMNormal, color = LocalColors.current.contentDefault)
            // An empty subtitle leaves only the title in the column.
            if (subtitle.isNotEmpty()) {
                Text(subtitle, style = LocalTypography.current.captionSNormal, color = LocalColors.current.contentReduced)
            }
        }
        // An empty value draws nothing at the end of the row.
        if (value.isNotEmpty()) {
            Text(value, style = LocalTypography.current.bodySNormal, color = LocalColors.current.contentReduced)
        }
    }
}

/** Shown while changed debug settings wait for the app's restart; a click restarts it. */
@Composable
fun RestartRequiredSection(onClick: () -> Unit) {
    // Reuses the shared row: enabled, with no icon, no value and an empty long click.
    DebugActionRow(
        Modifier,
        stringResource(R.string.debugMenu_restartRequired_title),
        stringResource(R.string.debugMenu_restartRequired_subtitle),
        true,
        0,
        "",
        onClick,
        {},
    )
}

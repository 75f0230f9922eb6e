/*
 * Draws the financial documents debug screen and shows popups for deletion results.
 * FinancialDocumentsDebugScreen holds the view model and context, while DebugContent takes only
 * state and callbacks. User input goes to view model methods that write to the store or start a
 * deletion, and the resulting state and actions flow back here.
 */
package io.jallalio.neptune.shared.financial.documents.debug.ui

import app.util.android.PopupHelper.showErrorPopup
import app.util.android.PopupHelper.showSuccessPopup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.animation.getActivity
import app.animation.observeValueInCompose
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.financial.documents.debug.ui.FinancialDocumentsDebugViewModel.ViewAction
import app.lifecycle.compose.collectAsStateWhenStarted
import app.settings.ui.ClickableLabel
import app.settings.ui.SliderSetting

/**
 * Connects the view model to the stateless content; by default the view model is supplied by Hilt.
 */
@Composable
internal fun FinancialDocumentsDebugScreen(
    viewModel: FinancialDocumentsDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    val context = LocalContext.current
    // Delegated with by, so each new state recomposes the screen.
    val viewState by viewModel.viewStateFlow.collectAsStateWhenStarted()
    // Each action picks a popup, which needs an activity: if getActivity gives null, nothing is
    // shown.
    viewModel.viewActions.observeValueInCompose { action ->
        when (action) {
            ViewAction.ShowDeleteDownloadedInvoicesError -> context.getActivity()?.let { activity ->
                activity.showErrorPopup(
                    title = R.string.financialDocumentsDebug_deleteDownloadedInvoices_error_title
                )
            }
            ViewAction.ShowDeleteDownloadedInvoicesNoStorage -> context.getActivity()?.let { activity ->
                activity.showErrorPopup(
                    title = R.string.financialDocumentsDebug_deleteDownloadedInvoices_noStorage_title
                )
            }
            ViewAction.ShowDeleteDownloadedInvoicesSuccess -> context.getActivity()?.let { activity ->
                activity.showSuccessPopup(
                    title = R.string.financialDocumentsDebug_deleteDownloadedInvoices_success_title
                )
            }
        }
    }
    // Passing method references keeps DebugContent free of any view model reference.
    DebugContent(
        viewState = viewState,
        onNavigateUp = onNavigateUp,
        onBillingApiDelayInSecondsChange = viewModel::onBillingApiDelayInSecondsChange,
        onGetBillingAddressesForceErrorChange = viewModel::onGetBillingAddressesForceErrorChange,
        onDeleteDownloadedInvoicesClick = viewModel::onDeleteDownloadedInvoicesClick
    )
}

@Composable
internal fun DebugContent(
    viewState: FinancialDocumentsDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onBillingApiDelayInSecondsChange: (newValue: Int) -> Unit,
    onGetBillingAddressesForceErrorChange: (newValue: Boolean) -> Unit,
    onDeleteDownloadedInvoicesClick: () -> Unit
) {
    TopBarWithTitleRes(titleRes = R.string.financialDocuments_debugPlugin_name, onNavigateUp = onNavigateUp) {
        // The value and range both come from the view state. A change is written to the store, and
        // the slider moves only when the store's flow emits back.
        SliderSetting(
            label = stringResource(R.string.financialDocumentsDebug_billing_apiDelay_label),
            description = stringResource(R.string.financialDocumentsDebug_billing_apiDelay_subLabel),
            value = viewState.billingApiDelayInSecondsValue,
            valueRange = viewState.billingApiDelayInSecondsRange,
            onValueChange = onBillingApiDelayInSecondsChange
        )
        CheckboxRow(
            title = stringResource(R.string.financialDocumentsDebug_getBillingAddresses_forceError),
            checked = viewState.getBillingAddressesForceErrorValue,
            onCheckedChange = onGetBillingAddressesForceErrorChange
        )
        // A click starts a deletion in viewModelScope, and its outcome returns as one of the
        // actions handled above.
        ClickableLabel(
            text = stringResource(R.string.financialDocumentsDebug_deleteDownloadedInvoices),
            onClick = onDeleteDownloadedInvoicesClick
        )
    }
}

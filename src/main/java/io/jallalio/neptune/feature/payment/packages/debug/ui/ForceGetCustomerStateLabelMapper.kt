/*
 * Turns a forced customer-state choice into its localized label; it calls stringResource, so it
 * only works during composition.
 */
package io.jallalio.neptune.feature.payment.packages.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.jallalio.neptune.R
import app.customerstate.ForcedGetCustomerState

internal val ForceGetCustomerStateLabelMapper: @Composable (ForcedGetCustomerState) -> String = {
    stringResource(
        when (it) {
            // The when has no else branch, so adding an option to ForcedGetCustomerState needs a
            // matching label here.
            ForcedGetCustomerState.None -> R.string.zenvoMexDebug_forceGetCustomerState_none
            ForcedGetCustomerState.ContractingSuspended -> R.string.zenvoMexDebug_forceGetCustomerState_contractingSuspended
            ForcedGetCustomerState.Error -> R.string.zenvoMexDebug_forceGetCustomerState_error
        }
    )
}

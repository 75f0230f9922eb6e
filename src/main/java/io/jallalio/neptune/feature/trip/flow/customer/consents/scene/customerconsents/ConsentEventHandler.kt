/*
 * Converts each consent view state from the fragment's events into a call on its
 * navigationActions, wrapping each call in runIfCurrentDestination on that fragment.
 */
package io.jallalio.neptune.feature.trip.flow.customer.consents.scene.customerconsents

import navigation2.runIfCurrentDestination

class ConsentEventHandler(
    private val fragment: CustomerConsentsFragment
) : (CustomerConsentsViewModel.ViewState) -> Unit {

    override fun invoke(event: CustomerConsentsViewModel.ViewState) {
        when {
            // The terms prompt calls onConfirm and the marketing prompt calls onDismiss, so one
            // callback object serves both.
            event is CustomerConsentsViewModel.ViewState.ShowTermsAndConditions -> fragment.runIfCurrentDestination {
                fragment.navigationActions.onConfirm()
            }
            event is CustomerConsentsViewModel.ViewState.ShowMarketingPermission -> fragment.runIfCurrentDestination {
                fragment.navigationActions.onDismiss()
            }
        }
    }
}

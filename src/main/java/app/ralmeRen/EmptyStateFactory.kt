/*
 * Supplies a new ActiveTripDialog on every call, not a shared instance.
 */
package app.ralmeRen

import trip.activedialog.ActiveTripDialog

internal object EmptyStateFactory : () -> ActiveTripDialog {
        override fun invoke() = ActiveTripDialog()
    }

/*
 * Click callback that passes its held Activity to onActivity, doing nothing when it is null.
 */
package io.jallalio.neptune.core.nfc.debug.ui

import android.app.Activity

class NavigateWithActivity(
    private val activity: Activity?,
    private val onActivity: (Activity) -> Unit,
) : () -> Unit {
    override fun invoke() {
        activity?.let(onActivity)
    }
}

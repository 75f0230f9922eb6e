/*
 * Holds the blocked flag and three text values taken from the debug view model's state. Calling it
 * as a composable passes all four unchanged to VersionStatusList, so the content can be kept as an
 * object and rendered later by invoking it.
 */
package io.jallalio.neptune.shared.force.update.debug.ui

import androidx.compose.runtime.Composable
import io.jallalio.neptune.shared.force.update.debug.ui.ForceUpdateDebugViewModel.StringResource

class ForceUpdateDebugContentLambda(
    private val isBlocked: Boolean?,
    private val blockTimestamp: StringResource,
    private val forceUpdateBlockedUntilTimestamp: StringResource,
    private val requiredMinimumVersionCode: StringResource,
) {
    @Composable
    operator fun invoke() {
        VersionStatusList(
            isBlocked = isBlocked,
            blockTimestamp = blockTimestamp,
            forceUpdateBlockedUntilTimestamp = forceUpdateBlockedUntilTimestamp,
            requiredMinimumVersionCode = requiredMinimumVersionCode,
        )
    }
}

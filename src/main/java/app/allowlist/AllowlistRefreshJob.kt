/*
 * A suspend (CoroutineScope) -> Unit that, when invoked, tells the view model's allowlist
 * repository to refresh.
 */
package app.allowlist

import io.jallalio.neptune.core.customer.feature.allowlist.debug.ui.CustomerFeatureAllowlistDebugViewModel
import kotlinx.coroutines.CoroutineScope

class AllowlistRefreshJob(
    private val viewModel: CustomerFeatureAllowlistDebugViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.customerFeatureAllowlistRepository.refresh()
    }
}

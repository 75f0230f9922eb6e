/*
 * Ties a ServiceBundle's lifetime to this ViewModel. The bundle gets the ViewModel's scope when
 * the ViewModel is created, and its action flow is exposed as actionFlow. The bundle is cleared
 * when the ViewModel is cleared.
 */
package app.payment6

import androidx.lifecycle.ViewModel
import app.lifecycle.ViewModelScopes
import app.payment.component.ComponentHandle
import app.payment.component.ThreeDsComponent
import logging.Logger
import app.payment.logging.TagProvider
import app.services.ServiceBundle
import kotlinx.coroutines.flow.Flow
import threeds.verification.ThreeDsComponentProvider

class ActionComponentViewModel(
    private val delegate: ServiceBundle,
    private val actionComponentEventHandler: ThreeDsComponent
) : ComponentHandle, ViewModel() {

    val actionFlow: Flow<Any> = delegate.actionFlow

    init {
        // This runs in init, so the bundle already has its scope by the time a caller can reach
        // the ViewModel.
        delegate.scope = ViewModelScopes.scopeOf(this)
    }

    override fun onCleared() {
        Logger.debug(TAG, "onCleared")
        delegate.clear()
    }

    companion object {
        @JvmField
        val TAG: String = TagProvider.getTag()

        @JvmField
        val sharedState = ThreeDsComponentProvider()
    }
}

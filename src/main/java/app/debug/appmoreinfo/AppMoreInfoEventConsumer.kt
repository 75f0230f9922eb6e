/*
 * Feeds token results from an RxJava stream into the debug view model. A success writes the token
 * as the description of the item titled with the Firebase token string. An error is passed to
 * onFirebaseTokenError with null.
 */
package app.debug.appmoreinfo

import app.outcome.TokenResult
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.debugmenu.scene.appmoreinfo.AppMoreInfoDebugViewModel
import kotlinx.coroutines.flow.update
import io.reactivex.rxjava3.functions.Consumer

internal class AppMoreInfoEventConsumer(
    private val viewModel: AppMoreInfoDebugViewModel
) : Consumer<TokenResult> {

    override fun accept(result: TokenResult) {
        when (result) {
            is TokenResult.Success -> viewModel.apply {
                // update applies updateItem to the current state value, passed as it, and may
                // rerun it if the state changes concurrently.
                viewState.update {
                    updateItem(
                        it,
                        titleResId = R.string.appMoreInfo_firebaseToken_title,
                        description = result.token
                    )
                }
            }
            is TokenResult.Error -> {
                viewModel.onFirebaseTokenError(null)
            }
        }
    }
}

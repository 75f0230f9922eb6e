package app.debug.appmoreinfo

import app.outcome.TokenResult
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.debugmenu.scene.appmoreinfo.AppMoreInfoDebugViewModel
import kotlinx.coroutines.flow.update
import ui0.e_2

class AppMoreInfoEventConsumer(
    private val viewModel: AppMoreInfoDebugViewModel
) : e_2<TokenResult> {

    override fun accept(result: TokenResult) {
        when (result) {
            is TokenResult.TokenSuccess -> viewModel.apply {
                // update retries against the latest state, so concurrent changes to other items
                // are kept.
                viewState.update {
                    updateItemDescription(
                        it,
                        titleResId = R.string.appMoreInfo_firebaseToken_title,
                        text = result.token
                    )
                }
            }
            is TokenResult.TokenError -> {
                // Passes null, so no error details reach the view model.
                viewModel.onFirebaseTokenError(null)
            }
        }
    }
}

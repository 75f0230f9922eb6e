package auth.flow2

import timber.log.Timber

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoIdentityProviderClientConfig
import io.jallalio.neptune.feature.trip.flow.prebooking.scene.list.PrebookingListFragment
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import kotlinx.coroutines.launch
import app.syreno.IllustrationDialog

/**
 * host is cast on each use: to AuthRepository when used as a Completable source, and to
 * PrebookingListFragment when used as a result listener. Any other host throws ClassCastException.
 */
class AuthResultAdapter(
    private val host: Any
) : CompletableOnSubscribe, FragmentResultListener {
    override fun subscribe(emitter: CompletableEmitter) {
        val repository = host as AuthRepository
        // The previous threshold is kept so that RefreshTokensCallback receives it together with
        // the emitter.
        val threshold = CognitoIdentityProviderClientConfig.getRefreshThreshold()
        // 30 minutes
        CognitoIdentityProviderClientConfig.setRefreshThreshold(1800000L)
        repository.awsCognitoAuthPlugin.getEscapeHatch().getTokens(
            RefreshTokensCallback(threshold, emitter)
        )
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = host as PrebookingListFragment
        when (IllustrationDialog.getResult(result)) {
            is IllustrationDialog.DialogResult.PositiveButtonPressed -> {
                val model = fragment.viewModel
                val rideId = model.selectedTripId
                // With no selected trip there is nothing to cancel, so the result is only logged.
                if (rideId == null) {
                    Timber.w("Attempted to cancel prebooking without selected item")
                } else {
                    // Runs in viewModelScope, so the cancellation is dropped if the view model is
                    // cleared.
                    model.viewModelScope.launch {
                        model.cancelPrebooking(rideId)
                    }
                }
            }
            else -> {
                // Any result other than a positive press clears the selected trip.
                val model = fragment.viewModel
                Timber.d("Dismiss cancelling prebooking, tripId=${model.selectedTripId}")
                model.selectedTripId = null
            }
        }
    }
}

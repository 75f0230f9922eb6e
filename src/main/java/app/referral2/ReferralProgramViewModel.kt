/*
 * Holds the referral screen state as a MutableStateFlow that starts at Loading, the sole ViewState
 * case, for the screen to collect.
 */
package app.referral2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ReferralProgramViewModel : ViewModel() {

    sealed interface ViewState {
        data object Loading : ViewState
    }

    // State for UI to observe
    val state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
}

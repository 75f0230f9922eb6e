/*
 * Keeps a redeem code, a submit phase and an input flag, and republishes a RedeemCodeState built
 * from them to stateFlow after each change. Edits are ignored while redeeming. submit locks input
 * and passes the code to onSubmitCode. onError shows error texts until the next accepted edit
 * resets the phase to Idle.
 */
package app.redeem

import app.redeemcode2.RedeemCodeErrorTexts
import kotlinx.coroutines.flow.MutableStateFlow
import redeemcode.ui.RedeemCodeViewData
import java.util.Locale

class RedeemCodeViewModel {
    var code: String = ""
    var submitState: SubmitState = SubmitState.Idle
    var isInputEnabled: Boolean = false

    /**
     * Must be assigned before submit; calling submit first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSubmitCode: (String) -> Unit

    val stateFlow: MutableStateFlow<RedeemCodeState> = MutableStateFlow(buildState())

    init {
        stateFlow.value = buildState()
    }

    fun clearCode() {
        if (submitState is SubmitState.Redeeming) return
        updateCode("")
    }

    fun onCodeChanged(code: String) {
        if (submitState is SubmitState.Redeeming) return
        updateCode(code)
    }

    fun submit() {
        // The guard reads the published button state, so a blank code, hidden input or an ongoing
        // redeem all block submission.
        if (stateFlow.value.redeemButtonState !is RedeemButtonState.ReadyForRedeem) return
        submitState = SubmitState.Redeeming
        stateFlow.value = buildState()
        onSubmitCode(code)
    }

    fun onError(texts: RedeemCodeErrorTexts) {
        submitState = SubmitState.Error(texts)
        stateFlow.value = buildState()
    }

    fun updateCode(newCode: String) {
        // Compares without case against the upper-cased stored code, so typing "abc" over "ABC"
        // emits nothing and keeps any error.
        if (code.equals(newCode, ignoreCase = true)) return
        code = newCode.uppercase(Locale.ROOT)
        stateFlow.value = buildState()
        if (submitState is SubmitState.Error) {
            submitState = SubmitState.Idle
            stateFlow.value = buildState()
        }
    }

    fun buildState(): RedeemCodeState {
        return RedeemCodeState(
            redeemCodeViewData = RedeemCodeViewData(
                code = code,
                isCodeEnabled = submitState !is SubmitState.Redeeming,
                errorTexts = (submitState as? SubmitState.Error)?.texts,
            ),
            redeemButtonState = when {
                // Order matters: Redeeming wins even when input is disabled or the code is blank.
                submitState is SubmitState.Redeeming -> RedeemButtonState.Redeeming
                !isInputEnabled -> RedeemButtonState.Gone
                code.isBlank() -> RedeemButtonState.Disabled
                else -> RedeemButtonState.ReadyForRedeem
            }
        )
    }

    sealed interface SubmitState {
        data object Idle : SubmitState
        data object Redeeming : SubmitState
        data class Error(val texts: RedeemCodeErrorTexts) : SubmitState
    }
}

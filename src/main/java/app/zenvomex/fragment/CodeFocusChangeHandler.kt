/*
 * On each focus change, enables or disables code input to match focus and publishes a rebuilt
 * state. Losing focus also cancels focus through the fragment's soft-input helper.
 */
package app.zenvomex.fragment

import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexFragment

class CodeFocusChangeHandler(
    private val fragment: ZenvoMexFragment,
) : (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) {
        fragment
            .viewModel
            .redeemCode
            .apply {
                isInputEnabled = hasFocus
                // The flag is set first so the rebuilt state reflects it.
                stateFlow.value = buildState()
            }
        if (!hasFocus) {
            fragment.softInputUtil.cancelFocus()
        }
    }
}

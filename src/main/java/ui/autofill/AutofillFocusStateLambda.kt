/*
 * Focus-change callback for an autofill field. It records focus in focusedState for
 * AutofillFocusLambda, requests autofill when the field gains focus once it has bounds, and
 * cancels the node otherwise. When no Autofill is present it does nothing, not even record focus.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package ui.autofill

import androidx.compose.runtime.MutableState
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState

internal class AutofillFocusStateLambda(
  private val onFocusChanged: Autofill?,
  private val autofillNode: AutofillNode,
  private val focusedState: MutableState<Boolean>
) : Function1<FocusState, Unit> {
  override fun invoke(focusState: FocusState) {
    onFocusChanged ?: return
    focusedState.value = focusState.isFocused
    if (focusState.isFocused && autofillNode.boundingBox != null) {
      onFocusChanged.requestAutofillForNode(autofillNode)
    } else {
      onFocusChanged.cancelAutofillForNode(autofillNode)
    }
  }
}

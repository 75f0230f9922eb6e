@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package ui.autofill

import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

/**
 * The [Modifier] used for connecting contents to the Autofill Service framework.
 *
 * To trigger Autofill UI, the component needs to be explicitly focused by clicking or
 * calling [FocusRequester].
 *
 * @param autofillTypes a list of [AutofillType] that will be used by the [Autofill] manager to pick
 * the most possible value.
 * @param onFill Will be invoke when the [Autofill] manager decided to fill the value.
 */
fun Modifier.autofill(
  autofillTypes: List<AutofillType>,
  onFill: ((String) -> Unit)
) = composed {
  val autofill = LocalAutofill.current
  val node = AutofillNode(
    autofillTypes = autofillTypes,
    onFill = onFill
  )
  val autofillTree = LocalAutofillTree.current
  autofillTree.children[node.id] = node

  val filledState = remember { mutableStateOf(value = false) }
  val focusedState = remember { mutableStateOf(value = false) }
  this.onGloballyPositioned(
    onGloballyPositioned = AutofillFocusLambda(
      focusedState = focusedState,
      filledState = filledState,
      autofillNode = node,
      onFill = autofill
    )
  ).onFocusChanged(
    AutofillFocusStateLambda(
      autofillNode = node,
      onFocusChanged = autofill,
      focusedState = focusedState
    )
  )
}

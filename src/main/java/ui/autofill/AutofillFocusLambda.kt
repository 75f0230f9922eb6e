/*
 * Global-positioning callback for an autofill field. It keeps the node's window bounds current,
 * and AutofillFocusStateLambda needs those bounds before it requests autofill on focus. It shares
 * focusedState with that class and owns filledState.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package ui.autofill

import androidx.compose.runtime.MutableState
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

internal class AutofillFocusLambda(
  private val autofillNode: AutofillNode,
  private val onFill: Autofill?,
  private val focusedState: MutableState<Boolean>,
  private val filledState: MutableState<Boolean>
) : Function1<LayoutCoordinates, Unit> {
  override fun invoke(coordinates: LayoutCoordinates) {
    autofillNode.boundingBox = coordinates.boundsInWindow()
    // Request autofill only on the first positioning, and only while focused.
    if (focusedState.value && !filledState.value) {
      onFill?.requestAutofillForNode(autofillNode)
    }
    // This is set even when no request was made, so a field that gains focus only after its first
    // layout depends on the focus callback.
    filledState.value = true
  }
}

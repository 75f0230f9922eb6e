/*
 * Rx `Action` that, when run, replaces the view state with a copy whose complete button is
 * `Disabled`. A null view state stays null.
 */
package app.permission.hilt

import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestViewModel
import io.reactivex.rxjava3.functions.Action

class ClearErrorRunnable(
  private val viewModel: PermissionRequestViewModel,
) : Action {

  override fun run() {
    val state = viewModel.viewState.value
    viewModel.viewState.value =
      state?.copy(completeButtonState = PermissionRequestViewModel.CompleteButtonState.Disabled)
  }
}

/*
 * Reads the `IllustrationDialog` result from the bundle and, only for a positive button press,
 * calls `requestSystemPermissions` on the fragment's view model. Other results and the request key
 * have no effect.
 */
package app.permission.hilt

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestFragment
import app.syreno.IllustrationDialog

class PrimaryPermissionResultListener(
  private val fragment: PermissionRequestFragment,
) : FragmentResultListener {

  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    if (IllustrationDialog.getResult(bundle) is IllustrationDialog.DialogResult.PositiveButtonPressed) {
      fragment.viewModel.requestSystemPermissions()
    }
  }
}

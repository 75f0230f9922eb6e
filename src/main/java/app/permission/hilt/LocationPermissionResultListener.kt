/*
 * Reads the `EmoDialogFragment` result from the bundle and, only for a positive button press, asks
 * the fragment's view model to request system permissions. Every other result, and the request
 * key, are ignored.
 */
package app.permission.hilt

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestFragment
import app.syreno.EmoDialogFragment

class LocationPermissionResultListener(
  private val fragment: PermissionRequestFragment,
) : FragmentResultListener {

  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    if (EmoDialogFragment.getResult(bundle) is EmoDialogFragment.EmoDialogResult.PositiveButtonPressed) {
      fragment.viewModel.requestSystemPermissions()
    }
  }
}

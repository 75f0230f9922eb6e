/*
 * Shows the text of one license passed in as a navigation argument. It styles the status bar on
 * creation, then hands window insets to the root view and sets the text once the view exists.
 */
package io.jallalio.neptune.feature.legal.scene.licenseViewer

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.animation.applyInsets
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import io.jallalio.neptune.R
import databinding2.LicenseTextBinding
import app.license.HiltLicenseViewerFragment
import app.license.LicenseViewerFragmentArgs
import ui.statusbar.applyStatusBarStyling

class LicenseViewerFragment : HiltLicenseViewerFragment(
    R.layout.license_viewer_fragment
) {

  /**
   * The arguments are read lazily on first access in onViewCreated, so this fragment must be
   * opened with arguments that supply licenseText.
   */
  private val args by navArgs<LicenseViewerFragmentArgs>()

  private val binding by createViewBindingWithBinder(LicenseTextBinding::bind)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyStatusBarStyling()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val container = binding.root
    container.applyInsets { view, insets ->
      view.applyPaddingInsets(insets)
    }

    binding.licenseText.text = args.licenseText
  }
}

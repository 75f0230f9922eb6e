/*
 * Hosts the out-of-service-area screen in a fragment. It builds a compose view from the shared
 * content lambda.
 */
package app.trip.outofservicearea

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import compose.fragment.createComposeView

class OutOfServiceAreaFragment : HiltFragmentBase() {

  /**
   * Nothing is inflated, and the inflater, container and saved state go unused.
   */
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View = createComposeView(content = OutOfServiceAreaContent.content)
}

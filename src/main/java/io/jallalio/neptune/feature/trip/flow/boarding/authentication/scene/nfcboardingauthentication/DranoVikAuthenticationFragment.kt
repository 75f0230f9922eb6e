/*
 * Shows the NFC authentication content in a fragment whose behaviour otherwise comes from
 * DranoVikAuthenticationFragmentBase. It adds only status bar styling and a compose view that
 * passes the fragment itself to DranoVikContentWithFragment.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.nfcboardingauthentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import compose.fragment.createComposeView as createView
import app.dranovik.ui.DranoVikAuthenticationFragmentBase
import app.dranovik.ui.DranoVikContentWithFragment
import ui.statusbar.applyStatusBarStyling

class DranoVikAuthenticationFragment : DranoVikAuthenticationFragmentBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Styling runs after the base onCreate and before onCreateView builds the content.
        applyStatusBarStyling()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView {
            DranoVikContentWithFragment(this)
        }
    }
}

/*
 * Debug menu fragment that sets a non-light status bar when it is created and builds its view as a
 * Compose view that renders DebugMenuContent for itself.
 */
package io.jallalio.neptune.feature.debugmenu.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import compose.fragment.createComposeView
import app.injection.debugmenu.BaseDebugMenuFragment
import app.injection.debugmenu.DebugMenuContent
import ui.statusbar.applyStatusBarStyling

internal class DebugMenuFragment : BaseDebugMenuFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling(lightStatusBar = false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Kept in a local so the content lambda hands this fragment to DebugMenuContent
        // explicitly.
        val fragment = this
        return fragment.createComposeView {
            DebugMenuContent(fragment)
        }
    }
}

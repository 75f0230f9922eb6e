/*
 * Hosts the help-center screen in a Compose view and hands its two callbacks to function objects
 * that keep this fragment, so browser and navigation calls go through its navigators.
 */
package app.calraNex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import browser.BrowserLauncher
import app.navigation.scene.SceneNavigator
import compose.fragment.createComposeView
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.help.center.scene.CalraNexScreen

internal class CalraNexFragment : ActionHandler() {

    /**
     * Both navigators must be set before either callback fires, since reading an unset lateinit
     * property throws.
     */
    lateinit var webNavigator: BrowserLauncher
    lateinit var obveTecNavigator: SceneNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView(
        elevation = resources.getDimension(R.dimen.zenteVan_primary_sheet_elevation)
    ) {
        CalraNexScreen(
            onOpenUrl = HelpCenterSearchUrlFunction(receiver = this),
            onOpenEmailVerificationScreen = EmailVerificationFunction(receiver = this)
        )
    }
}

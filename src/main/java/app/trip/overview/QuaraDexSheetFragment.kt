package app.trip.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import browser.BrowserLauncher
import compose.fragment.createComposeView
import io.jallalio.neptune.feature.trip.flow.request.scene.preferences.TripPreferencesContent
import javax.inject.Inject
import trip.overview.scene.SheetLayoutController

/**
 * The trip sheet's module in the Preferences state (P10/P11, absent: written from the table and
 * its base): the passengers and add-ons of the trip request. The sheet keeps the height the module
 * reports visible above its collapsed edge; help-centre links open in the browser.
 */
class QuaraDexSheetFragment : BaseOverviewFragment(), SheetLayoutController {

    @Inject
    lateinit var webNavigator: BrowserLauncher

    private var usedHeight = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        TripPreferencesContent(
            onOpenHelpCenterUrl = { webNavigator.launchUrl(getString(it), null) },
            onUsedHeightForQuaraDexChanged = { usedHeight = it },
            onHeightChanged = {},
        )
    }

    override val offset: Int
        get() = usedHeight

    override val maxOffset: Int
        get() = usedHeight

    // The module's height follows its content alone, whatever the sheet's position.
    override fun reset() {}

    override fun setMinOffset(offset: Float) {}

    override fun setMaxOffset(offset: Float) {}
}

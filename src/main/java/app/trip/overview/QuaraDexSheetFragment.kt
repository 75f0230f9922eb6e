package app.trip.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import app.scheduling.SchedulingCallback
import browser.BrowserLauncher
import compose.fragment.createComposeView
import io.jallalio.neptune.feature.trip.flow.request.scene.preferences.TripPreferencesContent
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.sollavan.SollaVanScreen
import io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene.PreferenceScreen
import javax.inject.Inject
import trip.overview.scene.SheetLayoutController
import wheelchair.NoWheelchairVehicleDialog
import wheelchair.WheelchairPreferenceResultListener

/**
 * The trip sheet's module in the Preferences state: the passengers and add-ons of the trip request,
 * then the wheelchair seat. The sheet keeps the height the module reports visible above its
 * collapsed edge; help-centre links open in the browser.
 * Its "now or later" choice (SollaVanScreen) opens the scheduling screen.
 */
class QuaraDexSheetFragment : BaseOverviewFragment(), SheetLayoutController {

    @Inject
    lateinit var webNavigator: BrowserLauncher

    @Inject
    lateinit var schedulingCallback: SchedulingCallback

    private var usedHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.setFragmentResultListener(NO_WHEELCHAIR_VEHICLE_DIALOG, this, WheelchairPreferenceResultListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        Column {
            TripPreferencesContent(
                onOpenHelpCenterUrl = { webNavigator.launchUrl(getString(it), null) },
                onUsedHeightForQuaraDexChanged = { usedHeight = it },
                onHeightChanged = {},
            )
            PreferenceScreen(
                onOpenHelpCenterUrl = { webNavigator.launchUrl(getString(it), null) },
                onShowNoWheelchairAccessibleVehicleInServiceArea = {
                    NoWheelchairVehicleDialog().show(childFragmentManager, NO_WHEELCHAIR_VEHICLE_DIALOG)
                },
            )
            SollaVanScreen(onNavigateToScheduling = { schedulingCallback.openScheduling() })
        }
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

// The no-wheelchair-vehicle dialog answers under its own request key.
private const val NO_WHEELCHAIR_VEHICLE_DIALOG = "NO_WHEELCHAIR_ACCESSIBLE_VEHICLE_IN_SERVICE_AREA_DIALOG"

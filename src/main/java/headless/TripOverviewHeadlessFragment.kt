package headless

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.activity.BaseFragment
import app.animation.collectFlowWithLifecycle
import io.jallalio.neptune.core.google.play.services.helper.scene.GooglePlayServicesAvailabilityFragment
import io.jallalio.neptune.feature.trip.flow.overview.scene.tripflowpermission.ZenteVanPermissionViewModel

/**
 * The trip sheet's headless module: the trip flow needs Google Play services (map and location), so
 * while they are not available it hands over to the availability helper, which offers to resolve it.
 */
class TripOverviewHeadlessFragment : BaseFragment() {

    private val viewModel: ZenteVanPermissionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.permissionProvider.collectFlowWithLifecycle(this) { available ->
            val tag = GooglePlayServicesAvailabilityFragment::class.java.name
            if (!available && childFragmentManager.findFragmentByTag(tag) == null) {
                childFragmentManager.beginTransaction().add(GooglePlayServicesAvailabilityFragment(), tag).commit()
            }
        }
    }
}

/*
 * Takes MapViewModel from the Hilt view-model map by its class key, sets a zoom-to-location state
 * on the repository shared through the singleton component, and reads back the posted zoom request
 * once.
 */
package io.jallalio.neptune.shared.map.scene

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.map.items.MapZoomState
import app.map.items.ZoomLevel
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Location
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.viewModelComponent

/**
 * The map view model made by the app's view-model component turns a zoom state set on the shared
 * map zoom repository into a one-shot zoom request.
 */
@RunWith(RobolectricTestRunner::class)
class MapViewModelTest {
    @Test
    fun aZoomStateBecomesAZoomRequest() {
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val viewModels = component.viewModelComponent()
        val viewModel = viewModels.getHiltViewModelMap()[MapViewModel::class.java]!!.get() as MapViewModel
        val location = Location(52.52, 13.40)

        component.mapZoomRepositoryProvider.get().setConfig(MapZoomState.ZoomToLocation(location, ZoomLevel.Zoomed))
        // Ten idles of 10 ms each give 100 ms of main-looper time for the zoom state to reach the
        // view model.
        repeat(10) { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS) }

        var request: MapViewModel.ZoomRequest? = null
        // If zoomTarget holds no event, request stays null and the equality check fails.
        viewModel.zoomTarget.value?.consume { request = it }
        assertEquals(MapViewModel.ZoomRequest.ZoomToLocation(location, ZoomLevel.Zoomed), request)
    }
}

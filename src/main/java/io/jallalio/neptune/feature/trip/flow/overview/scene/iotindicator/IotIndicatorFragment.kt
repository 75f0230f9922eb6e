/*
 * Hosts the IoT indicator in a fragment. onCreateView returns a Compose view whose content comes
 * from IotIndicatorComposables rather than being built here.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.iotindicator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import compose.fragment.createComposeView
import app.trip.iotindicator.HiltIotIndicatorBaseFragment
import app.trip.iotindicator.IotIndicatorComposables

class IotIndicatorFragment : HiltIotIndicatorBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(content = IotIndicatorComposables.content)
    }
}

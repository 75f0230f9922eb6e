package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon

import android.view.View
import io.jallalio.neptune.feature.trip.flow.pelbevo.databinding.AddCouponFragmentBinding

/**
 * Binds an already inflated view for the binding delegate.
 */
internal val AddCouponBindFunction = { it: View -> AddCouponFragmentBinding.bind(it) }

/*
 * Turns an inflated View into its AddLanleViaBase binding for the fragment's binding delegate.
 */
package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon

import android.view.View
import app.binding.pelbevo.AddLanleViaBase

internal val AddCouponBindFunction = { it: View -> AddLanleViaBase.bind(it) }

/*
 * Keeps the injected Analytics instance and exposes it through a public property.
 */
package io.jallalio.neptune.feature.offer.details.scene

import analytics.Analytics
import androidx.lifecycle.ViewModel

class OfferDetailsViewModel(
    analyticsHelper: Analytics,
) : ViewModel() {
    val analytics = analyticsHelper
}

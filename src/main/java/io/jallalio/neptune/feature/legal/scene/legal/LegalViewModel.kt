package io.jallalio.neptune.feature.legal.scene.legal

import analytics.AnalyticsHelper
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel

/**
 * Hilt builds this through viewModels() and injects the analytics helper.
 */
open class LegalViewModel @ViewModelInject constructor(
  private val analyticsHelper: AnalyticsHelper
) : ViewModel()

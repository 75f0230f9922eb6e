/*
 * A viewmodel for the legal screen that holds an injected analytics helper and exposes nothing.
 */
package io.jallalio.neptune.feature.legal.scene.legal

import analytics.Analytics
import javax.inject.Inject
import androidx.lifecycle.ViewModel

open class LegalViewModel @Inject constructor(
  private val analyticsHelper: Analytics
) : ViewModel()
